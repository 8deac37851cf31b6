package app.editor.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that forwards its events to its tool host.
 */
class ToolAction extends AbstractAction {
    /**
     * Host that receives every action event.
     */
    private final ToolHost host;

    /**
     * Constructor.
     * @param name The displayed name for this action.
     */
    ToolAction(final ToolHost host, final String name) {
        super(name);
        this.host = host;
    }

    /**
     * Passes the tool looked up for the event to the host.
     * @param e The event object for this action.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Looks up the tool for this event and passes it to the host with the fixed code 2.
        this.host.invoke((byte) 2, this.host.lookupTool(e));
    }
}
