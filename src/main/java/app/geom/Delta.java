package app.geom;

/**
 * An offset along x and y.
 */
public final class Delta {
  private final double dx;
  private final double dy;

  public Delta(final double dx, final double dy) {
    this.dx = dx;
    this.dy = dy;
  }

  public double dx() {
    return dx;
  }

  public double dy() {
    return dy;
  }
}
