/*
 * Unit checks for small standalone helpers in the view package: a cubic polynomial, a fraction
 * that can be read reversed, a cubic path segment, and TileShatter, which cuts a ComponentSnapshot
 * into tiles and fades them as progress runs. The fade tests build TileShatter directly from
 * bounds, tile images and one row of numbers per tile, paint it, and read the alpha back.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class StandalonePiecesTest {

    @Test
    public void cubicPolynomialEvaluatesInHornerForm() {
        // The coefficients rise in power: 1 + 2·2 + 3·4 + 4·8 = 49, whereas the reverse order
        // would give 26.
        assertEquals(49f, new CubicPolynomial(1, 2, 3, 4).evaluate(2), 0f);
    }

    @Test
    public void reversibleFractionInvertsUnlessReversed() {
        // Plain reports one minus the stored value and reversed reports it as stored, so a fresh
        // stored value of 0 reads 1 and 0.
        final ReversibleFraction plain = new ReversibleFraction(false);
        final ReversibleFraction reversed = new ReversibleFraction(true);
        assertEquals(1.0, plain.getValue(), 0);
        assertEquals(0.0, reversed.getValue(), 0);
        plain.setValue(0.25);
        reversed.setValue(0.25);
        assertEquals(0.75, plain.getValue(), 0);
        assertEquals(0.25, reversed.getValue(), 0);
    }

    @Test
    public void cubicSegmentCopiesTransformsAndAppends() {
        final CubicSegment s = new CubicSegment();
        s.x1 = 1; s.y1 = 2; s.x2 = 3; s.y2 = 4; s.x3 = 5; s.y3 = 6;
        final double[] d = new double[6];
        final float[] f = new float[6];
        // Both copies return 3, the count of points written, for the 6 coordinates.
        assertEquals(3, s.copyCoords(d));
        assertEquals(3, s.copyCoords(f));
        assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6}, d, 0);
        assertArrayEquals(new float[] {1, 2, 3, 4, 5, 6}, f, 0);
        final AffineTransform at = AffineTransform.getTranslateInstance(10, 20);
        at.scale(2, 2);
        // The transform maps x to 2x + 10 and y to 2y + 20, so 1 becomes 12 and 2 becomes 24.
        assertEquals(3, s.transformCoords(d, at));
        assertArrayEquals(new double[] {12, 24, 16, 28, 20, 32}, d, 0);
        s.transformCoords(f, at);
        assertArrayEquals(new float[] {12, 24, 16, 28, 20, 32}, f, 0);
        final GeneralPath path = new GeneralPath();
        path.moveTo(0, 0);
        // appendTo adds a curve from the path's current point, so a moveTo must come first.
        s.appendTo(path);
        final PathIterator it = path.getPathIterator(null);
        // Skips the moveTo so the iterator reaches the appended segment.
        it.next();
        assertEquals(PathIterator.SEG_CUBICTO, it.currentSegment(d));
        assertArrayEquals(new double[] {1, 2, 3, 4, 5, 6}, d, 0);
    }

    private static ComponentSnapshot snapshot(final int size) {
        final JPanel panel = new JPanel();
        panel.setBackground(Color.RED);
        panel.setSize(size, size);
        return new ComponentSnapshot(panel);
    }

    private static int tileCount(final TileShatter t) throws Exception {
        // The tile array is private, so it is read by reflection to count the tiles.
        final java.lang.reflect.Field f = TileShatter.class.getDeclaredField("tiles");
        f.setAccessible(true);
        return ((BufferedImage[]) f.get(t)).length;
    }

    @Test
    public void tilesAreCutFromTheSnapshotAndHalvedWhenTooSmall() throws Exception {
        final ComponentSnapshot big = snapshot(40);
        assertEquals(Color.RED.getRGB(), ComponentSnapshot.getImage(big).getRGB(20, 20));
        final Rectangle bounds = new Rectangle(100, 100, 40, 40);
        // 4 per side on a 40-pixel snapshot gives a 4 by 4 grid of 16 tiles.
        final TileShatter t = TileShatter.createTiles(big, bounds, 4, false);
        assertEquals(16, tileCount(t));
        // 16 per side on a 10-pixel snapshot would make tiles under one pixel, so the count drops
        // to 8 per side, giving 64 tiles.
        assertEquals(64, tileCount(TileShatter.createTiles(snapshot(10), bounds, 16, false)));
        // At progress 0 the painted area still covers the source rectangle.
        t.setProgress(0);
        assertTrue(t.getBounds().contains(bounds));
        // A later tile left of and above an earlier one moves the origin and keeps the earlier tile.
        final BufferedImage[] two = {new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB),
                new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB)};
        final TileShatter spread = new TileShatter(new Rectangle(0, 0, 100, 100), two,
                new double[][] {{10, 10, 0, 0, 1}, {-100, -100, 0, 0, 1}}, false);
        assertTrue(spread.getBounds().contains(new Rectangle(70, 70, 20, 20)));
    }

    /** Paints one red tile with the given fade point and returns its alpha at the centre. */
    private static int alpha(final boolean reverse, final double fade, final double progress) {
        // The tile is filled opaque red so that any loss of alpha at the centre comes from the
        // fade alone.
        final BufferedImage tile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D tg = tile.createGraphics();
        tg.setColor(Color.RED);
        tg.fillRect(0, 0, 10, 10);
        tg.dispose();
        final TileShatter t = new TileShatter(new Rectangle(0, 0, 10, 10), new BufferedImage[] {tile},
                new double[][] {{-5, -5, 0, 0, fade}}, reverse);
        t.setProgress(progress);
        final BufferedImage out = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = out.createGraphics();
        t.paint(g);
        g.dispose();
        // The unsigned shift leaves just the alpha byte, from 0 to 255.
        return out.getRGB(5, 5) >>> 24;
    }

    @Test
    public void tileFadesOutPastItsPointForwardAndInBelowItInReverse() {
        // Fading forward from 0.5, progress 0.75 is halfway to 1, so the alpha is about 127.
        final int forward = alpha(false, 0.5, 0.75);
        assertTrue("alpha " + forward, forward > 100 && forward < 155);
        // In reverse with a fade point of 0.4, progress 0.1 is a quarter of the way (about 64) and
        // 0.3 is three quarters (about 191).
        final int early = alpha(true, 0.4, 0.1);
        final int late = alpha(true, 0.4, 0.3);
        assertTrue("alpha " + early + ", " + late, early > 50 && early < 80 && late > 175 && late < 205);
    }
}
