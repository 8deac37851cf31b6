/*
 * Move constraint whose behaviour depends entirely on its owner's snapping state, which
 * hasCollisions also reports as is.
 */
package app.editor.view;

import java.awt.geom.Point2D;

import app.geom.Vector2D;

class ConditionalAxisMove extends MoveConstraint {
    private final AxisOwner owner;

    ConditionalAxisMove(final AxisOwner owner, final double distance) {
        super(distance);
        this.owner = owner;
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
        // While the owner snaps, the target becomes the owner's snapped form of the start point
        // rather than of to, and both axes are reported fixed; otherwise to and the incoming flags
        // pass through unchanged.
        if (this.owner.isSnapping()) {
            to.x = this.owner.snapX(from.x);
            to.y = this.owner.snapY(from.y);
            return 3;
        }
        return axisConstraints;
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
        return this.owner.isSnapping();
    }
}
