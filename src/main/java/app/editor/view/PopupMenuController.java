package app.editor.view;

import java.awt.Component;

import javax.swing.JPopupMenu;

/**
 * Shows popup menus for a component. The shown popup stays this controller's
 * popup until a close task runs after it closes without being reopened.
 */
public class PopupMenuController {
	private JPopupMenu popup;

	private PopupCloseTask pendingTask;

	/**
	 * Shows the menu at the given point of the component.
	 */
	public void show(final JPopupMenu menu, final Component component, final int x, final int y) {
		this.popup = menu;
		menu.addPopupMenuListener(new PopupListener(this));
		menu.show(component, x, y);
	}

	/**
	 * Returns the popup shown last, or null once it has ended.
	 */
	public JPopupMenu getPopup() {
		return this.popup;
	}

	void endPopup() {
		this.popup = null;
	}

	static void setPendingTask(final PopupMenuController controller, final PopupCloseTask task) {
		controller.pendingTask = task;
	}

	static PopupCloseTask getPendingTask(final PopupMenuController controller) {
		return controller.pendingTask;
	}
}
