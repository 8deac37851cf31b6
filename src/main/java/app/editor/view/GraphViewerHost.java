package app.editor.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Auto-scrolls a Viewport while a mouse drag is outside its canvas: a timer runs a
 * RepeatingDragDispatcher, which scrolls further the farther out the pointer is.
 */
class GraphViewerHost extends MouseAdapter {
  private static boolean legacyMouseEvents;

  final Viewport view;
  final RepeatingDragDispatcher dispatcher;
  final Timer timer;

  GraphViewerHost(final Viewport view) {
    this.view = view;
    dispatcher = new RepeatingDragDispatcher(this);
    timer = new Timer(50, dispatcher);
    view.getCanvasComponent().addMouseListener(this);
    view.getCanvasComponent().addMouseMotionListener(this);
  }

  static boolean useLegacyMouseEvents() {
    return legacyMouseEvents;
  }

  static void setUseLegacyMouseEvents(final boolean legacy) {
    legacyMouseEvents = legacy;
  }

  public void mouseDragged(final MouseEvent e) {
    final JComponent canvas = view.getCanvasComponent();
    final int dx = outside(e.getX(), canvas.getWidth());
    final int dy = outside(e.getY(), canvas.getHeight());
    if (dx == 0 && dy == 0) {
      timer.stop();
    } else {
      dispatcher.lastMouseEvent = e;
      dispatcher.dragDx = dx;
      dispatcher.dragDy = dy;
      if (!timer.isRunning()) {
        timer.start();
      }
    }
  }

  public void mouseReleased(final MouseEvent e) {
    timer.stop();
  }

  /**
   * How far a coordinate is before 0 (negative) or past the size (positive); 0 inside.
   */
  private static int outside(final int v, final int size) {
    if (v < 0) {
      return v;
    }
    return v > size ? v - size : 0;
  }
}
