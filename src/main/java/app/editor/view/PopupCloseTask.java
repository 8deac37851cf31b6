package app.editor.view;

/**
 * Run on the event thread after a popup closes: ends the controller's popup
 * unless the popup was reopened in the meantime.
 */
class PopupCloseTask implements Runnable {
	private final PopupListener listener;

	PopupCloseTask(final PopupListener listener) {
		this.listener = listener;
	}

	public void run() {
		final PopupMenuController controller = PopupListener.getController(this.listener);
		if (PopupMenuController.getPendingTask(controller) == this) {
			PopupMenuController.setPendingTask(controller, null);
			controller.endPopup();
		}
	}
}
