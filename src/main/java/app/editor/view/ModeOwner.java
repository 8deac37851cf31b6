package app.editor.view;

import java.awt.geom.Point2D;

import app.geom.Vector2D;

/**
 * Lets moves go free, or pins them to one point while a point is set.
 */
class ModeOwner {
  private final ConstraintStyle style;
  private MoveConstraint constraint;

  ModeOwner(final ConstraintStyle style) {
    this.style = style;
  }

  /**
   * Pins later moves to the point; null sets them free again.
   */
  void pin(final Vector2D point) {
    this.constraint = point == null ? null : new FixedPointMove(this, point, style);
  }

  /**
   * Constrains a move from one point to another; returns the constrained axes.
   */
  byte move(final Vector2D from, final Point2D.Double to) {
    return constraint == null ? 0 : constraint.applyConstraint(from, to, (byte) 0);
  }
}
