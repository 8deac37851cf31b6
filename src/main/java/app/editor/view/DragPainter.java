package app.editor.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Marks the drop point with a cross while a drag runs over a view, when it is enabled (it is off
 * at first).
 */
public class DragPainter {
  private static final double SIZE = 5;
  private boolean enabled;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(final boolean enabled) {
    this.enabled = enabled;
  }

  Feedback createFeedback() {
    return new Cross();
  }

  /**
   * Moves the feedback's cross to x, y in world coordinates and repaints the view.
   */
  void paint(final Viewport view, final double x, final double y, final Feedback feedback) {
    final Cross m = (Cross) feedback;
    m.x = x;
    m.y = y;
    view.updateView();
  }

  private static final class Cross implements Feedback {
    double x;
    double y;

    public void paint(final Graphics2D g) {
      g.setColor(Color.BLUE);
      g.draw(new Line2D.Double(x - SIZE, y, x + SIZE, y));
      g.draw(new Line2D.Double(x, y - SIZE, x, y + SIZE));
    }
  }
}
