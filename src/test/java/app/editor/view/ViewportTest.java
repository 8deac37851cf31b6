/*
 * Paints a 200 by 100 Viewport into an image and probes pixels to check fill, border, selection,
 * gradient, hidden nodes and label ink. It also checks LayeredLookup's fallback to an older render
 * model, node-creation events from NodeRealizerMap, and the mapping between screen and world
 * coordinates under zoom and view point. node() always makes frames 30 high.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.reflect.GraphNode;
import app.render.EdgeData;
import app.render.EdgeStyle;
import app.render.NodeData;
import app.render.NodeStyle;
import app.render.RenderModel;

public class ViewportTest {

    static NodeRealizer node(final NodeRealizerMap graph, final double x, final double y, final double w,
            final Color fill) {
        final NodeRealizer r = new NodeRealizer();
        r.setFrame(x, y, w, 30);
        r.setFillColor(fill);
        graph.createNode(r);
        return r;
    }

    /**
     * Painting into an opaque RGB image means a probed pixel shows what was drawn over the
     * background.
     */
    static BufferedImage paint(final Viewport view) {
        final BufferedImage img = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = img.createGraphics();
        view.paint(g);
        g.dispose();
        return img;
    }

    @Test
    public void viewPaintsNodesThroughTheirPainters() {
        final NodeRealizerMap graph = new NodeRealizerMap();
        node(graph, 10, 10, 30, Color.RED).setLineColor(Color.BLUE);
        node(graph, 50, 10, 30, new Color(200, 100, 50)).setSelected(true);
        node(graph, 90, 10, 60, Color.RED).setFillColor2(Color.BLUE);
        node(graph, 160, 10, 30, Color.RED).setVisible(false);
        node(graph, 10, 50, 100, Color.WHITE).setLabelText("MMMM");
        final Viewport view = new Viewport(graph);
        view.setSize(200, 100);
        final BufferedImage img = paint(view);
        // At zoom 1 with the view point at the origin, pixels match world coordinates, so (25, 25)
        // is inside the first node and x 10 lies on its blue border.
        assertEquals(Color.RED.getRGB(), img.getRGB(25, 25));
        assertEquals(Color.BLUE.getRGB(), img.getRGB(10, 25));
        // The selected node's fill shows at 70 percent of each channel: 200, 100, 50 becomes 140,
        // 70, 35.
        assertEquals(new Color(140, 70, 35).getRGB(), img.getRGB(65, 25));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(48, 25)); // the selected node's frame
        // The gradient runs across the node spanning x 90 to 150, red near its left side and blue
        // near its right.
        final Color start = new Color(img.getRGB(110, 25));
        final Color end = new Color(img.getRGB(148, 25));
        assertTrue(start.getRed() > 240 && start.getBlue() < 15);
        assertTrue(end.getBlue() > 200 && end.getRed() < 50);
        // The hidden node at x 160 to 190 leaves the white background showing.
        assertEquals(Color.WHITE.getRGB(), img.getRGB(175, 25));
        // The label is checked only by counting non-white pixels inside the white node, not by
        // exact glyph colours.
        int ink = 0;
        for (int x = 20; x < 100; x++) {
            for (int y = 55; y < 75; y++) {
                ink += img.getRGB(x, y) == Color.WHITE.getRGB() ? 0 : 1;
            }
        }
        assertTrue(ink > 20);
    }

    @Test
    public void layeredLookupServesOldItemsFromTheFallback() {
        final NodeRealizerMap base = new NodeRealizerMap();
        final NodeRealizer old = node(base, 1000, 1000, 30, Color.RED);
        final NodeRealizer fallback = new NodeRealizer();
        // Nodes created before the lookup, like old, are answered from the fallback model, and
        // those created after, like added, from the base map.
        final LayeredLookup lookup = new LayeredLookup(base, new RenderModel() {
            public NodeData lookupNodeData(final Object o) { return fallback; }
            public EdgeData lookupEdgeData(final Object o) { return null; }
            public NodeStyle[] lookupNodeStyles(final Object o) { throw new NullPointerException(); }
            public EdgeStyle[] lookupEdgeStyles(final Object o) { return null; }
            public Rectangle getBounds() { return new Rectangle(0, 0, 10, 10); }
        });
        final NodeRealizer added = node(base, 50, 50, 10, Color.RED);
        assertSame(fallback, lookup.lookupNodeData(old.getNode()));
        assertSame(added, lookup.lookupNodeData(added.getNode()));
        // Styles for old come from the base map, not the fallback, whose style lookup throws.
        assertSame(old, lookup.lookupNodeStyles(old.getNode())[0]);
        // The bounds join the fallback's (0, 0, 10, 10) with added's (50, 50, 10, 30) to give (0,
        // 0, 60, 80), while old, at 1000, is left out.
        assertEquals(new Rectangle(0, 0, 60, 80), lookup.getBounds());
    }

    @Test
    public void listenerHearsOfCreatedNodes() {
        final NodeRealizerMap graph = new NodeRealizerMap();
        final List events = new ArrayList();
        graph.addGraph2DListener(new Graph2DListener() {
            public void onGraph2DEvent(final GraphEvent ev) { events.add(ev); }
        });
        // One NODE_CREATED event is fired, with the map as its source and the new node as its
        // data.
        final GraphNode n = graph.createNode(new NodeRealizer());
        assertEquals(1, events.size());
        final GraphEvent ev = (GraphEvent) events.get(0);
        assertSame(graph, ev.getSource());
        assertEquals(GraphEvent.NODE_CREATED, ev.getType());
        assertSame(n, ev.getData());
    }

    @Test
    public void worldCoordinatesFollowZoomAndViewPoint() {
        final Viewport view = new Viewport(new NodeRealizerMap());
        view.setSize(200, 100);
        final List events = new ArrayList();
        view.addPropertyChangeListener("Zoom", events::add);
        // setZoom fires a "Zoom" property change that carries the new value.
        view.setZoom(2);
        assertEquals(2.0, ((PropertyChangeEvent) events.get(0)).getNewValue());
        view.setViewPoint(10, 20);
        // World x is the view point x plus screen x divided by the zoom: 10 + 40/2 = 30, and 20 +
        // 10/2 = 25.
        assertEquals(30, view.toWorldX(40), 0);
        assertEquals(25, view.toWorldY(10), 0);
        // The centre is the view point plus half the screen size divided by the zoom: 10 + 100/2 =
        // 60.
        assertEquals(60, view.getViewCenter().getX(), 0);
        view.setCenter(0, 0);
        // Centring on (0, 0) puts the view point at -(100/2)/2 = -25 in y.
        assertEquals(-25, view.getViewPoint().getY(), 0);
    }
}
