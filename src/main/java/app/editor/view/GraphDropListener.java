/*
 * Handles drag-and-drop onto a graph view. On entry, the editor's drop policy resolves the dragged
 * item to a node realizer; when snapping or feedback is on, a ghost copy of that node is placed in
 * the drop target's realizer map. As the drag moves, the ghost and the painted feedback follow the
 * pointer, snapped through the editor's interaction when feedback is shown. On drop, the node is
 * handed to the editor at the pointer shifted by the ghost's offset. modelPoint, pointerLocation,
 * hoveredNode and hasDropped are set in dragEnter and read by dragOver and drop.
 */
package app.editor.view;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

import app.geom.Vector2D;
import app.reflect.GraphNode;
import app.util.Bounds;

class GraphDropListener implements DropTargetListener {
    private final Viewport view;
    /**
     * World coordinates of the pointer when the drag entered; together with pointerLocation it
     * fixes the ghost's offset from the pointer.
     */
    private Point2D.Double modelPoint;
    /**
     * Ghost center after insertion into the drop map, or the entry point when no ghost is made.
     * Later positions are this plus the snapped pointer minus modelPoint, so entry (100, 50),
     * ghost center (102, 50) and pointer (130, 70) give (132, 70).
     */
    private Point2D.Double pointerLocation;
    private DropTargetTracker dropTarget;
    private Feedback dropFeedback;
    private DragHelper dragHelper;
    /**
     * Null when the entry hit test found nothing or when neither snapping nor feedback is on, and
     * in either case dragOver does not move a ghost.
     */
    private NodeRealizer hoveredNode;

    private final DragPainter dragPainter;
    /**
     * True only if the editor was dragging at entry and GraphEditor.isEnabled held. Feedback is
     * then painted at the raw pointer, and drop passes the raw point to GraphEditor.setPosition.
     */
    private boolean hasDropped;
    private final GraphEditor outer;

    public GraphDropListener(final GraphEditor editor, final Viewport v) {
        super();
        this.outer = editor;
        this.view = v;
        this.modelPoint = new Point2D.Double();
        this.dragHelper = new DragHelper(v);
        this.dropTarget = new DropTargetTracker(this);
        this.dragPainter = editor.getDragPainter();
        this.dropFeedback = this.dragPainter.createFeedback();
        // Registers the drop target, the feedback and the interaction's listener with the drag
        // helper, whose refresh is called after each ghost or feedback change below.
        this.dragHelper.addListener(this.dropTarget);
        this.dragHelper.addListener(this.dropFeedback);
        this.dragHelper.addListener(GraphEditor.getInteraction(outer).getListener());
        this.pointerLocation = new Point2D.Double();
    }

    /* (non-Javadoc)
     * @see java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent)
     */
    @Override
    public void dragEnter(final DropTargetDragEvent dtde) {
        // Cleared on every enter so a flag or ghost from an earlier drag cannot change this drag's
        // positioning.
        this.hasDropped = false;
        this.hoveredNode = null;
        final NodeRealizer node = GraphEditor.getDropPolicy(outer).hitTest(dtde);
        // Without a node to drop, the cursor is left alone and no ghost or view listener is set
        // up.
        if (node == null) {
            return;
        }
        this.updateCursor(dtde);
        final Point loc = dtde.getLocation();
        this.modelPoint.x = this.view.toWorldX(loc.x);
        this.modelPoint.y = this.view.toWorldY(loc.y);

        if (outer.snapping || outer.showFeedback) {
            final NodeRealizerMap map = this.dropTarget.dropMap;
            map.resetState();
            // The ghost is a copy centered on the pointer; its center is read back after
            // createNode, so any shift made while adding it is kept as an offset.
            final NodeRealizer n = node.copy();
            n.setCenter(this.modelPoint.x, this.modelPoint.y);
            final GraphNode graphNode = map.createNode(n);
            this.hoveredNode = map.getRealizer(graphNode);
            this.pointerLocation.x = this.hoveredNode.getCenterX();
            this.pointerLocation.y = this.hoveredNode.getCenterY();
        } else {
            this.pointerLocation.x = this.modelPoint.x;
            this.pointerLocation.y = this.modelPoint.y;
        }
        if (outer.snapping) {
            // Attached only while snapping; resetDragState removes it again on exit or drop.
            this.view.addListener(this.dropTarget);
        }
        if (outer.isDragging()) {
            this.hasDropped = GraphEditor.isEnabled(this.view);
            if (this.isActive()) {
                this.dragPainter.paint(this.view, this.modelPoint.x, this.modelPoint.y, this.dropFeedback);
                // Removed before being added, so repeated entries do not register it twice.
                this.view.removeListener(this.dropFeedback);
                this.view.addListener(this.dropFeedback);
            }
        }
        // hoveredNode is non-null here because the showFeedback branch above created it.
        if (outer.showFeedback) {
            final ArrayList nodes = new ArrayList(1);
            nodes.add(this.hoveredNode.getNode());
            GraphEditor.getInteraction(outer).clear(this.view);
            GraphEditor.getInteraction(outer).createDropMove(new Vector2D(this.modelPoint.x, this.modelPoint.y), nodes,
                    Collections.EMPTY_LIST, Collections.EMPTY_SET, Bounds.of(new Rectangle2D.Double(
                            this.hoveredNode.getX(), this.hoveredNode.getY(), this.hoveredNode.getWidth(),
                            this.hoveredNode.getHeight())));
            this.dragHelper.refresh();
        }
    }

    private void updateCursor(final DropTargetDragEvent dtde) {
        if (!GraphEditor.getDropPolicy(outer).accepts(dtde)) {
            dtde.rejectDrag();
        }
    }

    @Override
    public void drop(final DropTargetDropEvent dtde) {
        final Point loc = dtde.getLocation();
        final double x = this.view.toWorldX(loc.x);
        final double y = this.view.toWorldY(loc.y);
        // The drop point is snapped through the interaction only when feedback is shown; otherwise
        // the raw point is used even with snapping on.
        final Vector2D snappedLocation = (outer.showFeedback) ? GraphEditor.getInteraction(outer).snapTo(
                new Vector2D(x, y)) : new Vector2D(x, y);
        // Listeners and feedback are removed before the drop is judged, so a rejected drop also
        // ends the visual drag state.
        this.resetDragState();

        if (!GraphEditor.getDropPolicy(outer).canDrop(dtde)) {
            dtde.rejectDrop();
            return;
        }
        try {
            // we've successfully negotiated an accept/reject with the target at this point
            dtde.acceptDrop(dtde.getDropAction());
            final NodeRealizer dropRealizer = GraphEditor.getDropPolicy(outer).hitTest(dtde);

            if (dropRealizer == null) {
                // No node to insert, so the accepted drop is reported as failed.
                dtde.dropComplete(false);
                return;
            }

            double dropX, dropY;

            if (outer.snapping || outer.showFeedback) {
                // Shifts the snapped pointer by the ghost's offset from the entry point, so the
                // node lands where its ghost was shown.
                dropX = this.pointerLocation.x + snappedLocation.x - this.modelPoint.x;
                dropY = this.pointerLocation.y + snappedLocation.y - this.modelPoint.y;
            } else {
                dropX = x;
                dropY = y;
            }
            GraphEditor.setPosition(this.view, (this.hasDropped) ? new Vector2D(x, y) : null);
            // The editor's drop decides success, and finishDrop runs only after success has been
            // reported.
            if (outer.drop(this.view, dropRealizer, dropX, dropY)) {
                dtde.dropComplete(true);
                outer.finishDrop(this.view);
            } else {
                dtde.dropComplete(false);
            }
        } catch (final RuntimeException e) {
            // An accepted drop has to be completed, so failure is reported before the exception
            // propagates.
            dtde.dropComplete(false);
            throw e;
        }
    }

    private void resetDragState() {
        this.view.removeListener(this.dropFeedback);
        this.view.removeListener(this.dropTarget);
        this.view.getGraph().updateViews();
        if (outer.showFeedback) {
            GraphEditor.getInteraction(outer).reset();
            this.dragHelper.refresh();
        }
    }

    @Override
    public void dragExit(final DropTargetEvent dte) {
        this.resetDragState();
    }

    @Override
    public void dropActionChanged(final DropTargetDragEvent dtde) {
        this.updateCursor(dtde);
    }

    @Override
    public void dragOver(final DropTargetDragEvent dtde) {
        final NodeRealizer ghost = this.hoveredNode;
        // Ghost snapping needs a ghost, which exists only if dragEnter hit a node with snapping or
        // feedback on.
        final boolean shouldSnap = outer.snapping && (ghost != null);
        final boolean drawFeedback = this.isActive();
        if ((shouldSnap) || (drawFeedback)) {
            final Point loc = dtde.getLocation();
            final double x = this.view.toWorldX(loc.x);
            final double y = this.view.toWorldY(loc.y);
            final Vector2D snappedLocation = (shouldSnap) ? ((outer.showFeedback) ? GraphEditor
                    .getInteraction(outer).snapTo(new Vector2D(x, y)) : new Vector2D(x, y)) : new Vector2D(x, y);
            // With hasDropped set, the feedback follows the raw pointer even while the ghost is
            // snapped.
            final double renderX = (this.hasDropped) ? x : snappedLocation.x;
            final double renderY = (this.hasDropped) ? y : snappedLocation.y;
            if (shouldSnap) {
                ghost.setCenter(this.pointerLocation.x + snappedLocation.x - this.modelPoint.x, this.pointerLocation.y
                        + snappedLocation.y - this.modelPoint.y);
            }
            if (drawFeedback) {
                this.dragPainter.paint(this.view, renderX, renderY, this.dropFeedback);
            }
            this.dragHelper.refresh();
        }
        // The cursor is re-checked on every move, even when nothing is redrawn.
        this.updateCursor(dtde);
    }

    private boolean isActive() {
        return this.dragPainter.isEnabled();
    }

}
