/*
 * Constrains a dragged point by snapping it toward offsets reported by a list of snap targets,
 * each measured from a fixed origin. applyConstraint asks findNearestSnap for an offset built from
 * the nearest target and the runner-up. It then applies each axis whose offset lies within a
 * screen tolerance, converted to model units by the current zoom. hasCollisions separately
 * rebuilds the list of targets whose deviation is exactly zero at the proposed position. That list
 * and the origin are exposed through static accessors, and createHandle passes this instance to
 * the feedback it builds.
 */
package app.editor.view;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import app.geom.Delta;
import app.geom.Vector2D;

/**
 * Class CollisionAvoidingMove.
 */
class CollisionAvoidingMove extends MoveConstraint {
    /**
     * Snap tolerance in screen units; divided by the current zoom on each call to get model units.
     */
    private double screenTolerance;
    private List movingObjects;
    /**
     * Rebuilt by every hasCollisions call and returned by getCollidingObjects as this same list
     * object, not a copy.
     */
    private List collidingObjects;
    private Viewport view;
    /**
     * Every pointer position is turned into an offset from this point before the targets are
     * queried.
     */
    private Vector2D origin;

    public CollisionAvoidingMove(final double distance, final Viewport view, final double screenTolerance,
            final Vector2D origin, final List movingObjects) {
        super(distance);
        if (movingObjects.isEmpty()) {
            throw new IllegalArgumentException("movingObjects is empty.");
        }
        this.view = view;
        this.screenTolerance = screenTolerance;
        this.origin = origin;
        this.movingObjects = movingObjects;
        this.collidingObjects = new ArrayList();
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
        final Delta p = this.findNearestSnap(to.x - this.origin.x, to.y - this.origin.y);
        final double dx = Math.abs(p.dx());
        final double dy = Math.abs(p.dy());

        // A tolerance of 10 at zoom 2 gives 5 model units; an offset of (3, 8) then fails the
        // combined test, passes for x only, and the method returns 1.
        final double tolerance = this.screenTolerance / this.view.getZoom();
        if (Math.max(dx, dy) < tolerance) {
            to.x += p.dx();
            to.y += p.dy();
            // Return values act as axis flags: 1 for x, 2 for y, 3 for both, and 0 when nothing
            // was snapped.
            return 3;
        }

        if (dx < tolerance) {
            to.x += p.dx();
            return 1;
        }
        if (dy < tolerance) {
            to.y += p.dy();
            return 2;
        }
        return 0;
    }

    private Delta findNearestSnap(final double dx, final double dy) {
        SnapTarget nearestX = null;
        SnapTarget nearestY = null;
        double distanceX = Double.MAX_VALUE;
        double distanceY = Double.MAX_VALUE;
        final double z = this.view.getZoom();
        for (int i = 0; i < this.movingObjects.size(); ++i) {
            final SnapTarget target = (SnapTarget) this.movingObjects.get(i);
            final double distance = target.getDistance(z, dx, dy);
            // Keeps the two smallest distances in one pass, with a new minimum demoting the
            // previous nearest to runner-up; the comparisons are strict, so on a tie the earlier
            // target keeps its place.
            if (distance < distanceX) {
                distanceY = distanceX;
                distanceX = distance;
                nearestY = nearestX;
                nearestX = target;
            } else if (distance < distanceY) {
                distanceY = distance;
                nearestY = target;
            }
        }

        // Reached only if no target reported a distance below Double.MAX_VALUE; these sentinel
        // offsets fail any finite tolerance, so applyConstraint snaps nothing.
        if (nearestX == null) {
            return new Delta(Double.MAX_VALUE, Double.MAX_VALUE);
        }

        final Delta p = nearestX.getSnapOffset(z, dx, dy);
        if (nearestY == null) {
            return p;
        }
        double snapdx = p.dx();
        double snapdy = p.dy();
        final Delta second = nearestY.getSnapOffset(z, dx, dy);
        // The runner-up only fills an axis that the nearest target leaves without an offset.
        if ((snapdx == Double.MAX_VALUE) && (second.dx() < Double.MAX_VALUE) && (nearestY.snapsX())) {
            snapdx = second.dx();
        }
        if ((snapdy == Double.MAX_VALUE) && (second.dy() < Double.MAX_VALUE) && (nearestY.snapsY())) {
            snapdy = second.dy();
        }
        return new Delta(snapdx, snapdy);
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
        // Cleared first so the list never keeps targets from an earlier position.
        this.collidingObjects.clear();

        final double dx = to.x - this.origin.x;
        final double dy = to.y - this.origin.y;
        final double z = this.view.getZoom();
        for (int i = 0; i < this.movingObjects.size(); ++i) {
            final SnapTarget target = (SnapTarget) this.movingObjects.get(i);
            final double deviation = target.getDeviation(z, dx, dy);
            // Only an exact zero deviation counts as a collision; no tolerance is applied here.
            if (deviation == 0.0) {
                this.collidingObjects.add(target);
            }
        }
        return !this.collidingObjects.isEmpty();
    }

    /*
     * (non-Javadoc)
     * 
     * @see app.editor.view.MoveConstraint#createHandle(app.editor.view.MoveContext,
     *      app.geom.Vector2D)
     */
    @Override
    public Feedback createHandle(final MoveContext instruction,
            final Vector2D initialDelta) {
        return new CollisionFeedback(this, initialDelta);
    }

    static List getCollidingObjects(final CollisionAvoidingMove move) {
        return move.collidingObjects;
    }

    static Vector2D getOrigin(final CollisionAvoidingMove move) {
        return move.origin;
    }
}
