package app.editor.view;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * The host that tool actions forward their events to; implemented by the
 * library's caller.
 */
public interface ToolHost {
    /**
     * Runs the given tool with the given code.
     */
    void invoke(byte code, Object tool);

    /**
     * Returns the tool for the given action event.
     */
    Object lookupTool(ActionEvent e);

    /**
     * Returns an action that passes the tool the host looks up for each event to the host.
     */
    static Action createAction(final ToolHost host, final String name) {
        return new ToolAction(host, name);
    }
}
