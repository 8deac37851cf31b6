package app.editor.view;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * The decoration at an end of an edge. Its shape has its tip at the origin and points along
 * the x axis; shaped arrows are filled, the special ones (PLAIN, DASH, SKEWED_DASH, T_SHAPE)
 * are lines that are drawn. A program may subclass it for an arrow without a shape that
 * paints itself.
 */
public class EdgeArrow {
  public static final EdgeArrow NONE = new EdgeArrow(null, false);
  public static final EdgeArrow PLAIN = new EdgeArrow(lines(new float[] {-10, -5, 0, 0, -10, 5}), false);
  public static final EdgeArrow DASH = new EdgeArrow(lines(new float[] {-6, -6, -6, 6}), false);
  public static final EdgeArrow SKEWED_DASH = new EdgeArrow(lines(new float[] {-9, -6, -3, 6}), false);
  public static final EdgeArrow T_SHAPE = new EdgeArrow(lines(new float[] {0, -6, 0, 6}), false);
  public static final EdgeArrow TRIANGLE = new EdgeArrow(closed(new float[] {0, 0, -15, -7, -15, 7}), true);
  public static final EdgeArrow DIAMOND = new EdgeArrow(closed(new float[] {0, 0, -8, -5, -16, 0, -8, 5}), true);

  private final Shape shape;
  private final boolean filled;

  protected EdgeArrow(final Shape shape, final boolean filled) {
    this.shape = shape;
    this.filled = filled;
  }

  private static GeneralPath lines(final float[] xy) {
    final GeneralPath p = new GeneralPath();
    p.moveTo(xy[0], xy[1]);
    for (int i = 2; i < xy.length; i += 2) {
      p.lineTo(xy[i], xy[i + 1]);
    }
    return p;
  }

  private static GeneralPath closed(final float[] xy) {
    final GeneralPath p = lines(xy);
    p.closePath();
    return p;
  }

  /**
   * The arrow's shape, or null if it has none.
   */
  public Shape getShape() {
    return shape;
  }

  /**
   * Fills the shape (or draws the lines of a special arrow) under the transform.
   */
  public void paint(final Graphics2D g, final AffineTransform at) {
    if (shape != null) {
      final Shape s = at.createTransformedShape(shape);
      if (filled) {
        g.fill(s);
      } else {
        g.draw(s);
      }
    }
  }
}
