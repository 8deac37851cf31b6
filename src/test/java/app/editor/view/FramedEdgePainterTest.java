/*
 * Paints straight edges through FramedEdgePainter in a 200 by 60 Viewport and checks single
 * pixels. It checks the black frame around the edge's width and the fill from FILL_COLOR_KEY
 * inside it and inside a triangle arrow. It also checks special and self-painting arrows drawn
 * without that fill, and how outline and frame strokes are derived from the line style.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class FramedEdgePainterTest {
    static final int W = Color.WHITE.getRGB(), R = Color.RED.getRGB(), B = Color.BLUE.getRGB();

    /**
     * Sets the painter, width and arrows, adds the element to a new graph and renders it. The
     * Viewport's default zoom of 1 and view point of (0,0) make world and pixel coordinates equal.
     */
    static BufferedImage draw(final GraphElement e, final int width, final EdgeArrow src, final EdgeArrow tgt) {
        final NodeRealizerMap graph = new NodeRealizerMap();
        e.setPainter(new FramedEdgePainter());
        e.setLineStyle(LineStyle.getInstance(width, (byte) 0));
        e.setSourceArrow(src);
        e.setTargetArrow(tgt);
        graph.createEdge(e);
        final Viewport view = new Viewport(graph);
        view.setSize(200, 60);
        return ViewportTest.paint(view);
    }

    static PropertyGraphElement filled() {
        final PropertyGraphElement e = new PropertyGraphElement(new Line2D.Double(20, 30, 170, 30));
        e.setProperty(FramedEdgePainter.FILL_COLOR_KEY, Color.RED);
        return e;
    }

    @Test
    public void framedEdgeIsFilledInsideItsOutline() {
        BufferedImage img = draw(filled(), 8, EdgeArrow.NONE, EdgeArrow.TRIANGLE);
        // Width 8 around y 30: y 30 is fill and y 26 is frame. Near x 158 the triangle arrow is
        // wider, so y 25 is still fill and y 24 is frame.
        assertEquals(R, img.getRGB(100, 30));
        assertEquals(R, img.getRGB(158, 25));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(100, 26));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(158, 24));
        // A plain GraphElement has no fill property, so the inside stays background.
        img = draw(new GraphElement(new Line2D.Double(20, 30, 170, 30)), 8, EdgeArrow.NONE, EdgeArrow.NONE);
        assertEquals(W, img.getRGB(100, 30));
        assertEquals(Color.BLACK.getRGB(), img.getRGB(100, 26));
    }

    @Test
    public void specialAndShapelessArrowsArePaintedOnTheirOwn() {
        // An arrow that paints its own blue 8 by 16 box through the transform it is given.
        final EdgeArrow box = new EdgeArrow(null, false) {
            public void paint(final Graphics2D g, final AffineTransform at) {
                g.setColor(Color.BLUE);
                g.fill(at.createTransformedShape(new Rectangle(-4, -8, 8, 16)));
            }
        };
        final EdgeArrow[] special = {EdgeArrow.PLAIN, EdgeArrow.DASH, EdgeArrow.SKEWED_DASH, EdgeArrow.T_SHAPE};
        for (int i = 0; i < special.length; i++) {
            final BufferedImage img = draw(filled(), 2, box, special[i]);
            // (17,36) lies in the box at the source end. Around the target arrow no pixel is red,
            // yet more than three are not background.
            assertEquals(B, img.getRGB(17, 36));
            int ink = 0;
            for (int x = 150; x < 180; x++) {
                for (int y = 20; y < 27; y++) {
                    assertNotEquals(R, img.getRGB(x, y));
                    ink += img.getRGB(x, y) == W ? 0 : 1;
                }
            }
            assertTrue(ink > 3);
        }
    }

    @Test
    public void outlineAndFrameStrokesFollowTheLineStyle() {
        final FramedEdgePainter p = new FramedEdgePainter();
        final GraphElement e = new GraphElement(new Rectangle());
        final float[] dash = {2, 3};
        e.setLineStyle(new LineStyle(new BasicStroke(5, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 3, dash, 1)));
        // The outline keeps the style's cap, join, miter limit, dash and phase, but has width 1.
        assertEquals(new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL, 3, dash, 1),
                p.getOutlineStroke(e, false));
        e.setLineStyle(new LineStyle(new BasicStroke(2.5f)));
        // A 2.5 wide stroke gives the shared width 3 instance of style 0 as the frame.
        assertSame(LineStyle.getInstance(3, (byte) 0), p.getFrameStroke(e, false));
        e.setLineStyle(LineStyle.getInstance(5, (byte) 1));
        // For style 1, the outline is the shared width 1 instance of style 1, and the frame is the
        // width 5 instance of style 0.
        assertSame(LineStyle.getInstance(1, (byte) 1), p.getOutlineStroke(e, false));
        assertSame(LineStyle.getInstance(5, (byte) 0), p.getFrameStroke(e, false));
        e.setLineStyle(LineStyle.getInstance(4, (byte) 0));
        // A line style that is already the shared instance of style 0 is returned itself as the
        // frame stroke.
        assertSame(e.getLineStyle(), p.getFrameStroke(e, false));
    }
}
