package app.editor.view;

import java.awt.geom.Point2D;

import app.geom.Vector2D;

/**
 * Restricts where a moved item may go.
 */
abstract class MoveConstraint {
  private final ConstraintStyle style;

  MoveConstraint(final double distance) {
    this(distance, ConstraintStyle.DEFAULT);
  }

  MoveConstraint(final double distance, final ConstraintStyle style) {
    this.style = style;
  }

  /**
   * Moves the target point to where the constraint lets it go; returns the snapped axes (1 x, 2 y,
   * 3 both, 0 none).
   */
  public abstract byte applyConstraint(Vector2D from, Point2D.Double to, byte axisConstraints);

  public abstract boolean hasCollisions(Vector2D from, Vector2D to, byte axisConstraints);

  /**
   * Returns the overlay that shows this constraint during the move, or null when it shows nothing.
   */
  public Feedback createHandle(final MoveContext context, final Vector2D initialDelta) {
    return null;
  }

  ConstraintStyle getStyle() {
    return style;
  }
}
