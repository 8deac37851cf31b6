/*
 * Tests dragging a node realizer from a GraphEditor onto a Viewport. Test-built drop target events
 * check where the dropped copy lands and how it snaps, what the ghost and the drag painter paint,
 * and that a drop with no drag source is rejected. A Robot drag from a real palette checks that
 * dragging ends and a node is added.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Robot;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DragAndDropTest {
    static final int COPY = DnDConstants.ACTION_COPY;
    static final int WHITE = Color.WHITE.getRGB();

    /** Records what the listener answers; a test-built event has no native drop to answer. */
    static class Drop extends DropTargetDropEvent {
        Boolean complete;
        boolean rejected;

        Drop(final DropTarget dt, final int x, final int y) {
            super(dt.getDropTargetContext(), new Point(x, y), COPY, COPY);
        }
        public void acceptDrop(final int action) { }
        public void rejectDrop() { rejected = true; }
        public void dropComplete(final boolean ok) { complete = ok; }
    }

    final NodeRealizerMap graph = new NodeRealizerMap();
    final Viewport view = new Viewport(graph);
    final GraphEditor editor = new GraphEditor();
    final NodeRealizer dragged = new NodeRealizer();
    DropTarget target;

    /**
     * Sizes the view and gives the template a red 40 by 40 frame at the origin. The editor then
     * installs its drop target on the view, and that target is kept for the helpers below.
     */
    DropTarget install() {
        view.setSize(200, 200);
        dragged.setFrame(0, 0, 40, 40);
        dragged.setFillColor(Color.RED);
        editor.addDropTarget(view);
        return target = view.getDropTarget();
    }

    /**
     * Sends a drag enter at a view point, with copy as both the source and the user action.
     */
    void enter(final int x, final int y) {
        target.dragEnter(new DropTargetDragEvent(target.getDropTargetContext(), new Point(x, y), COPY, COPY));
    }

    /**
     * Returns the realizer of the last node the cursor reaches, or null for an empty graph.
     */
    NodeRealizer last() {
        NodeRealizer r = null;
        for (app.reflect.NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            r = graph.getRealizer(nc.node());
        }
        return r;
    }

    @Test
    public void dropAddsACopyCentredAtTheWorldPoint() {
        install();
        view.setZoom(2);
        view.setViewPoint(10, 20);
        GraphEditor.setDragSource(editor, dragged);
        enter(100, 60);
        final Drop drop = new Drop(target, 100, 60);
        target.drop(drop);
        assertEquals(Boolean.TRUE, drop.complete);
        final NodeRealizer r = last();
        assertNotSame(dragged, r);
        // The copy has index 0, so it is the graph's first node.
        assertEquals(1, r.getNode().getIndex() + 1);
        // At zoom 2 with view point (10,20), screen (100,60) maps to world (10 + 100/2, 20 + 60/2)
        // = (60,50), where the copy is centred.
        assertEquals(60, r.getCenterX(), 0);
        assertEquals(50, r.getCenterY(), 0);
        assertEquals(40, r.getWidth(), 0);
    }

    @Test
    public void ghostFollowsThePointerAndTheDropSnaps() {
        install();
        SnapAndConstraintTest.node(graph, 0, 0, 100, 20);
        SnapAndConstraintTest.node(graph, 0, 50, 100, 30);
        GraphEditor.setDragSource(editor, dragged);
        enter(50, 150);
        // the ghost's top (113) is 3 from the line at 110 that repeats the gap below the lower node
        target.dragOver(new DropTargetDragEvent(target.getDropTargetContext(), new Point(52, 133), COPY, COPY));
        final BufferedImage img = ViewportTest.paint(view);
        // The 40 high ghost centred at y 133 would have its top at 113. Snapped up by 3, its top
        // is at 110, its centre at 130 and its bottom at 150. So (52,130) is red and (52,160) is
        // background.
        assertEquals(Color.RED.getRGB(), img.getRGB(52, 130));
        assertEquals(WHITE, img.getRGB(52, 160));
        final Drop drop = new Drop(target, 52, 133);
        target.drop(drop);
        assertEquals(Boolean.TRUE, drop.complete);
        // The drop snaps the same way: x stays at the pointer's 52, and y moves from 133 to 130.
        assertEquals(52, last().getCenterX(), 0);
        assertEquals(130, last().getCenterY(), 0);
    }

    @Test
    public void refusedDropAddsNothingAndExitClearsTheView() {
        install();
        final Drop refused = new Drop(target, 50, 50);
        // No drag source has been set yet, so the drop is rejected and the graph stays empty.
        target.drop(refused);
        assertTrue(refused.rejected);
        assertFalse(graph.nodes().ok());

        // With the drag painter on, entering at (50,50) shows the ghost centred there, covering 30
        // to 70, so (40,40) is red. The pointer pixel itself is painted blue.
        editor.getDragPainter().setEnabled(true);
        GraphEditor.setDragSource(editor, dragged);
        enter(50, 50);
        BufferedImage img = ViewportTest.paint(view);
        assertEquals(Color.RED.getRGB(), img.getRGB(40, 40));
        assertEquals(Color.BLUE.getRGB(), img.getRGB(50, 50));
        // Exit must clear both the ghost and the blue mark, leaving the background.
        target.dragExit(new DropTargetEvent(target.getDropTargetContext()));
        img = ViewportTest.paint(view);
        assertEquals(WHITE, img.getRGB(40, 40));
        assertEquals(WHITE, img.getRGB(50, 50));
    }

    /**
     * Needs a real display and mouse. The frame is built on the event dispatch thread before the
     * Robot drives it.
     */
    @Test
    public void dragEndClearsTheDragSource() throws Exception {
        final JLabel palette = new JLabel("node");
        final JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                install();
                palette.setPreferredSize(new Dimension(100, 100));
                view.setPreferredSize(new Dimension(200, 200));
                frame.add(palette, BorderLayout.WEST);
                frame.add(view);
                editor.addDragSource(palette, dragged);
                frame.pack();
                frame.setVisible(true);
            }
        });
        try {
            final Robot robot = new Robot();
            robot.setAutoDelay(20);
            robot.waitForIdle();
            final Point p = palette.getLocationOnScreen();
            robot.mouseMove(p.x + 50, p.y + 50);
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            // Moves right in 10 pixel steps, 200 pixels in all, from the palette's centre into the
            // view, so that a drag gesture starts.
            for (int i = 1; i <= 20; i++) {
                robot.mouseMove(p.x + 50 + 10 * i, p.y + 50);
            }
            assertTrue(editor.isDragging());
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            // The drop finishes after the release is processed, so this polls up to 50 times,
            // about five seconds, until dragging ends.
            for (int i = 0; i < 50 && editor.isDragging(); i++) {
                robot.waitForIdle();
                Thread.sleep(100);
            }
            assertFalse(editor.isDragging());
            // The node left after the drag has index 0, so the drop added the graph's first node.
            assertEquals(1, last().getNode().getIndex() + 1);
        } finally {
            frame.dispose();
        }
    }
}
