/*
 * Covers the snap lines SnapManager derives from pairs of node frames, and the move constraints
 * that pull a dragged point onto snap targets or a fixed point. apply() runs a constraint from the
 * origin, checks the point it rewrites in place, and returns the byte code, which in these cases
 * is 1 when x snapped, 2 when y snapped, 3 for both and 0 for neither.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.editor.geometry.NodeBounds;
import app.geom.Delta;
import app.geom.Vector2D;

public class SnapAndConstraintTest {

    /**
     * Adds one realizer with the given frame to the map, which gives each test a graph built only
     * from rectangles.
     */
    static void node(final NodeRealizerMap g, final double x, final double y, final double w, final double h) {
        final NodeRealizer r = new NodeRealizer();
        r.setFrame(x, y, w, h);
        g.createNode(r);
    }

    /**
     * Reduces snap lines to their sorted y values, so checks do not depend on the order the lines
     * were built in.
     */
    static List ys(final List lines) {
        final List ys = new ArrayList();
        for (int i = 0; i < lines.size(); i++) {
            ys.add(((SnapLine) lines.get(i)).getY());
        }
        Collections.sort(ys);
        return ys;
    }

    @Test
    public void snapLinesOfTwoNodesOneAboveTheOther() {
        final NodeRealizerMap g = new NodeRealizerMap();
        // The nodes span y 50 to 80 and y 0 to 20, with centres at 65 and 10. The centre lines are
        // 37.5, midway between them, and -45 and 120, each 55 beyond one centre. The gap lines are
        // 35, the middle of the 20 to 50 gap, and -30 and 110, each one 30 wide gap past a node.
        node(g, 0, 50, 100, 30);
        node(g, 10, 0, 100, 20);
        final SnapManager m = new SnapManager(5);
        final List lines = m.buildSnapLines(g);
        assertEquals(Arrays.asList(-45.0, -30.0, 35.0, 37.5, 110.0, 120.0), ys(lines));
        assertEquals(Arrays.asList(35.0), ys(m.getSegmentSnapLines()));
        // The first line built spans x -5 to 115, which matches the pair's combined x range of 0
        // to 110 widened by the 5 given to the manager.
        assertEquals(-5, ((SnapLine) lines.get(0)).min, 0);
        assertEquals(115, ((SnapLine) lines.get(0)).max, 0);
        // With segment snapping off, only the three centre lines remain, and with centre snapping
        // also off the list is empty.
        m.setSegmentSnapEnabled(false);
        assertEquals(Arrays.asList(-45.0, 37.5, 120.0), ys(m.buildSnapLines(g)));
        m.setCenterSnapEnabled(false);
        assertEquals(Collections.EMPTY_LIST, m.buildSnapLines(g));
    }

    @Test
    public void narrowSharedRangeOrNodeBetweenGivesNoLinesForThePair() {
        // These frames share only x 92 to 100, 8 units, and the pair yields no lines.
        final NodeRealizerMap narrow = new NodeRealizerMap();
        node(narrow, 0, 0, 100, 20);
        node(narrow, 92, 50, 100, 30);
        assertEquals(Collections.EMPTY_LIST, new SnapManager(5).buildSnapLines(narrow));

        // The third node spans y 30 to 40 and lies between the first two, so that pair yields
        // nothing. The lines at 25 and 45 are the middles of the gaps from 20 to 30 and from 40 to
        // 50.
        final NodeRealizerMap between = new NodeRealizerMap();
        node(between, 0, 0, 100, 20);
        node(between, 0, 50, 100, 30);
        node(between, -20, 30, 140, 10);
        final SnapManager m = new SnapManager(5);
        m.buildSnapLines(between);
        assertEquals(Arrays.asList(25.0, 45.0), ys(m.getSegmentSnapLines()));
    }

    /** Snaps the item's x (0 at the origin) to a vertical line at 50. */
    static final SnapTarget VERTICAL = new SnapTarget() {
        // The deviation is scaled by the zoom z, so 1 unit off at zoom 2 counts as a distance of
        // 2.
        public double getDistance(final double z, final double dx, final double dy) {
            return Math.abs(getDeviation(z, dx, dy)) * z;
        }
        public double getDeviation(final double z, final double dx, final double dy) {
            return 50 - dx;
        }
        public Delta getSnapOffset(final double z, final double dx, final double dy) {
            return new Delta(50 - dx, Double.MAX_VALUE);
        }
        public boolean snapsX() { return true; }
        public boolean snapsY() { return false; }
        public void paint(final Graphics2D g) { }
    };

    static byte apply(final MoveConstraint c, final double x, final double y, final double ex, final double ey) {
        final Point2D.Double to = new Point2D.Double(x, y);
        // Every case starts from the origin with an incoming code of 0.
        final byte code = c.applyConstraint(new Vector2D(0, 0), to, (byte) 0);
        assertEquals(new Point2D.Double(ex, ey), to);
        return code;
    }

    @Test
    public void collisionAvoidingMoveSnapsAxesWithinTolerance() {
        final Viewport view = new Viewport(new NodeRealizerMap());
        view.setZoom(2);
        // the item's centre (10 at the origin) snaps to a line at y 100
        final SnapTarget horizontal = new SnapLineTarget(new CenterSnapLine((byte) 0, (byte) 16,
                new Vector2D(0, 100), -1000, 1000, null, 0.1), new NodeBounds(0, 0, 20, 20));
        // The centre line at y 100, with the item centre 10 below the origin, puts the y target at
        // 90. At zoom 2, (49, 91) is off by 1 on each axis, a distance of 2, and snaps both ways.
        // A 10-unit miss (distance 20) does not snap, and neither does a 5-unit miss (distance
        // 10).
        final CollisionAvoidingMove move = new CollisionAvoidingMove(1, view, 6, new Vector2D(0, 0),
                Arrays.asList(horizontal, VERTICAL));
        assertEquals(3, apply(move, 49, 91, 50, 90));
        assertEquals(1, apply(move, 49, 80, 50, 80));
        assertEquals(2, apply(move, 40, 89, 40, 90));
        assertEquals(0, apply(move, 45, 85, 45, 85));
        // At zoom 1 the same 5-unit misses count only 5 and snap to (50, 90).
        view.setZoom(1);
        assertEquals(3, apply(move, 45, 85, 50, 90));
        // of two lines on one axis the nearer (100) wins over the farther (103)
        final SnapTarget farther = new SnapLineTarget(new CenterSnapLine((byte) 0, (byte) 16,
                new Vector2D(0, 103), -1000, 1000, null, 0.1), new NodeBounds(0, 0, 20, 20));
        assertEquals(2, apply(new CollisionAvoidingMove(1, view, 6, new Vector2D(0, 0),
                Arrays.asList(farther, horizontal, VERTICAL)), 45, 91, 45, 90));

        // The colliding objects come back in the order the targets were given.
        assertTrue(move.hasCollisions(null, new Vector2D(50, 90), (byte) 0));
        assertEquals(Arrays.asList(horizontal, VERTICAL), CollisionAvoidingMove.getCollidingObjects(move));
        // Being off by one unit in y already drops the horizontal target, so this check is much
        // tighter than the snap tolerance.
        assertTrue(move.hasCollisions(null, new Vector2D(50, 91), (byte) 0));
        assertEquals(Arrays.asList(VERTICAL), CollisionAvoidingMove.getCollidingObjects(move));
        assertFalse(move.hasCollisions(null, new Vector2D(51, 91), (byte) 0));
        try {
            // An empty target list is rejected at construction.
            new CollisionAvoidingMove(1, view, 6, new Vector2D(0, 0), Collections.EMPTY_LIST);
            fail();
        } catch (final IllegalArgumentException expected) {
        }
    }

    @Test
    public void fixedPointPinsAndAxisMoveSnapsWhileItsOwnerSnaps() {
        // With nothing pinned, the move leaves the point alone and returns 0.
        final ModeOwner mode = new ModeOwner(ConstraintStyle.DEFAULT);
        final Point2D.Double to = new Point2D.Double(100, 100);
        assertEquals(0, mode.move(new Vector2D(0, 0), to));
        // Once a point is pinned, every move is forced onto (5, 7) and reports both axes.
        mode.pin(new Vector2D(5, 7));
        assertEquals(3, mode.move(new Vector2D(0, 0), to));
        assertEquals(new Point2D.Double(5, 7), to);

        // With snapping off, the incoming code 2 is returned as it was and the point is untouched.
        final AxisOwner grid = new AxisOwner(10);
        to.setLocation(1, 2);
        assertEquals(2, grid.move(new Vector2D(13, 27), to, (byte) 2));
        assertEquals(new Point2D.Double(1, 2), to);
        // With snapping on, the result is computed from the vector (13, 27), not from the point's
        // old (1, 2), and is rounded to the 10 grid as (10, 30).
        grid.setSnapping(true);
        assertEquals(3, grid.move(new Vector2D(13, 27), to, (byte) 0));
        assertEquals(new Point2D.Double(10, 30), to);
    }
}
