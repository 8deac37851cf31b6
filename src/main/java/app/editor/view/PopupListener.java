/*
 * Tracks a popup menu for its controller. When the menu hides, the listener detaches itself and
 * queues a new PopupCloseTask on the event dispatch thread; when a menu shows, it clears the
 * controller's pending task.
 */
package app.editor.view;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupListener implements PopupMenuListener {
		private final PopupMenuController controller;

		PopupListener(final PopupMenuController controller) {
			super();
			this.controller = controller;

		}

		public void popupMenuWillBecomeInvisible(final PopupMenuEvent e) {
			((JPopupMenu)e.getSource()).removePopupMenuListener(this);
			PopupMenuController.setPendingTask(this.controller, new PopupCloseTask(this));
			// The task is stored before it is queued, so the controller holds a reference to the
			// exact runnable that runs later.
			SwingUtilities.invokeLater(PopupMenuController.getPendingTask(this.controller));

		}

		public void popupMenuWillBecomeVisible(final PopupMenuEvent e) {
			PopupMenuController.setPendingTask(this.controller, null);

		}

		public void popupMenuCanceled(final PopupMenuEvent e) {
		// EMPTY
		}

		static PopupMenuController getController(final PopupListener listener) {
			return listener.controller;

		}

	}
