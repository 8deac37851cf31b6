package app.geom;

/**
 * A point or offset in world coordinates.
 */
public final class Vector2D {
  public final double x;
  public final double y;

  public Vector2D(final double x, final double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
