package app.editor.view;

import java.awt.geom.Point2D;

import app.geom.Vector2D;

/**
 * A grid that moves snap to while snapping is on.
 */
class AxisOwner {
  private final double gridSize;
  private boolean snapping;
  private final MoveConstraint constraint;

  AxisOwner(final double gridSize) {
    this.gridSize = gridSize;
    this.constraint = new ConditionalAxisMove(this, gridSize);
  }

  boolean isSnapping() {
    return snapping;
  }

  void setSnapping(final boolean snapping) {
    this.snapping = snapping;
  }

  double snapX(final double x) {
    return Math.round(x / gridSize) * gridSize;
  }

  double snapY(final double y) {
    return Math.round(y / gridSize) * gridSize;
  }

  /**
   * Constrains a move from one point to another; returns the constrained axes.
   */
  byte move(final Vector2D from, final Point2D.Double to, final byte axisConstraints) {
    return constraint.applyConstraint(from, to, axisConstraints);
  }
}
