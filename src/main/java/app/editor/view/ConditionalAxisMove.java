package app.editor.view;

import java.awt.geom.Point2D;

import app.geom.Vector2D;

class ConditionalAxisMove extends MoveConstraint {
    private final AxisOwner this$0;

    ConditionalAxisMove(final AxisOwner oo1, final double distance) {
        super(distance);
        this.this$0 = oo1;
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
        // While the owner snaps, the target is overwritten on both axes and 3 is returned.
        // Otherwise the incoming axis constraints pass through unchanged.
        if (this.this$0.isSnapping()) {
            final double x = from.x;
            final double y = from.y;
            to.x = this.this$0.snapX(x);
            to.y = this.this$0.snapY(y);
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
        // Reports a collision exactly when the owner is snapping.
        return this.this$0.isSnapping();
    }
}
