/*
 * Swing action that asks its ToolHost to look up a tool for the event and then invokes it with the
 * byte value 2.
 */
package app.editor.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeAction extends AbstractAction {
		private final ToolHost dispatcher;

		ModeAction(final ToolHost dispatcher, final String name) {
			super(name);
			this.dispatcher = dispatcher;

		}

		public void actionPerformed(final ActionEvent e) {
			dispatcher.invoke((byte)2, dispatcher.lookupTool(e));

		}

	}
