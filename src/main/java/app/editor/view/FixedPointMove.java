/*
 * Move constraint that pins the dragged point to one fixed model point. applyConstraint overwrites
 * both coordinates and reports both axes as constrained. hasCollisions is true only when the
 * proposed position equals that point.
 */
package app.editor.view;

import java.awt.geom.Point2D;

import app.geom.Vector2D;

class FixedPointMove extends MoveConstraint {
    private final ModeOwner owner;
    private final Vector2D target;

    FixedPointMove(final ModeOwner owner, final Vector2D modelPoint, final ConstraintStyle style) {
        super(1.0, style);
        this.owner = owner;
        this.target = modelPoint;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * app.editor.view.MoveConstraint#applyConstraint(app.geom.Vector2D,
     *      java.awt.geom.Point2D.Double, byte)
     */
    @Override
    public byte applyConstraint(final Vector2D from, final Point2D.Double to, final byte axisConstraints) {
        to.x = this.target.getX();
        to.y = this.target.getY();
        return 3;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * app.editor.view.MoveConstraint#hasCollisions(app.geom.Vector2D,
     *      app.geom.Vector2D, byte)
     */
    @Override
    public boolean hasCollisions(final Vector2D from, final Vector2D to, final byte axisConstraints) {
        // Uses exact floating-point equality, so a position off by any rounding difference counts
        // as no collision.
        return to.x == this.target.getX() && to.y == this.target.getY();
    }

    ModeOwner getOwner() {
        return this.owner;
    }
}
