/*
 * Holds an unchangeable rectangle in world coordinates; a subclass builds one through the
 * protected constructor, and other code through of.
 */
package app.util;

import java.awt.geom.Rectangle2D;

/**
 * A rectangle in world coordinates.
 */
public class Bounds {
  private final double x;
  private final double y;
  private final double width;
  private final double height;

  protected Bounds(final double x, final double y, final double width, final double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  /**
   * Copies the four values once, so later changes to r don't reach the returned Bounds.
   */
  public static Bounds of(final Rectangle2D r) {
    return new Bounds(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
