package app.editor.view;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import app.geom.Delta;
import app.util.Bounds;

/**
 * Snaps the y of a moving node onto a snap line: its top, bottom or centre, as the line's type
 * says, while the node's x range meets the line.
 */
class SnapLineTarget implements SnapTarget {
  private final SnapLine line;
  private final Bounds item;

  /**
   * @param item the moving node's bounds where its move started
   */
  SnapLineTarget(final SnapLine line, final Bounds item) {
    this.line = line;
    this.item = item;
  }

  public double getDistance(final double zoom, final double dx, final double dy) {
    final double deviation = getDeviation(zoom, dx, dy);
    return deviation == Double.MAX_VALUE ? deviation : Math.abs(deviation) * zoom;
  }

  public double getDeviation(final double zoom, final double dx, final double dy) {
    final double x = item.getX() + dx;
    if (x > line.max || x + item.getWidth() < line.min) {
      return Double.MAX_VALUE;
    }
    final double y;
    if (line.type == SnapLine.TOP) {
      y = item.getY();
    } else if (line.type == SnapLine.BOTTOM) {
      y = item.getY() + item.getHeight();
    } else {
      y = item.getY() + item.getHeight() * 0.5;
    }
    return line.getY() - (y + dy);
  }

  public Delta getSnapOffset(final double zoom, final double dx, final double dy) {
    return new Delta(Double.MAX_VALUE, getDeviation(zoom, dx, dy));
  }

  public boolean snapsX() {
    return false;
  }

  public boolean snapsY() {
    return true;
  }

  public void paint(final Graphics2D g) {
    g.draw(new Line2D.Double(line.min, line.getY(), line.max, line.getY()));
  }
}
