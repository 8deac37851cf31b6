package app.editor.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the overlays that show a drag over a view, and repaints the view as they change.
 */
class DragHelper {
  private final Viewport view;
  private final List listeners = new ArrayList();

  DragHelper(final Viewport view) {
    this.view = view;
  }

  void addListener(final Feedback listener) {
    listeners.add(listener);
  }

  void refresh() {
    view.updateView();
  }
}
