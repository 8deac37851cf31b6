package app.editor.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;

/**
 * Paints an edge as the outline of its stroked path merged with its arrow shapes, optionally
 * filled.
 */
public class FramedEdgePainter extends EdgePainterBase {

	public static final String FILL_COLOR_KEY = "FramedEdgePainter.fillColor";

	/**
	 * Paints the edge in up to two passes, first with the flag set, then
	 * without it.
	 */
	protected void paintFramed(final GraphElement element, final TransformSpec transform,
			final GeneralPath transformedPath, final Graphics2D gfx, final boolean arrowsEnabled) {
		// The second pass paints over the first, so the order of the passes decides which one ends
		// up visible.
		if (shouldPaintOuter(element, gfx, arrowsEnabled)) {
			paintEdge(element, gfx, transformedPath, true);

		}

		if (shouldPaintInner(element, gfx, arrowsEnabled)) {
			// inner
			paintEdge(element, gfx, transformedPath, false);

		}

	}

	/**
	 * Fills and draws the outline of the stroked edge path merged with its
	 * arrow shapes. Arrows that cannot be merged are painted separately
	 * afterwards.
	 */
	protected void paintEdge(final GraphElement element, final Graphics2D gfx, final GeneralPath transformedPath,
			final boolean arrowsEnabled) {
		final Paint paint = gfx.getPaint();
		final Stroke stroke = gfx.getStroke();
		boolean drawSrc = false;
		boolean drawTgt = false;

		// Arrow areas are unioned into this area so that fill and outline treat path and arrows as
		// one shape.
		final Area strokedPath = new Area(stroke.createStrokedShape(transformedPath));
		Shape stroked;
		AffineTransform at;

		// add arrow shapes to the area
		final EdgeArrow srcShape = element.getSourceArrow();
		if (srcShape != EdgeArrow.NONE) {
			stroked = srcShape.getShape();
			// Arrows without a shape, and the plain, dash, skewed dash and T-shape arrows, are not
			// merged. They are painted separately after the outline.
			if (stroked == null || !isNotSpecialEnd(srcShape)) {
				drawSrc = true;

			} else {
				// Source arrows always use getOuterTransform and target arrows getInnerTransform,
				// both here and in the separate painting below.
				at = getOuterTransform(element, transformedPath, srcShape, arrowsEnabled);
				strokedPath.add(new Area(at.createTransformedShape(stroked)));

			}

		}

		final EdgeArrow tgtShape = element.getTargetArrow();
		if (tgtShape != EdgeArrow.NONE) {
			stroked = tgtShape.getShape();
			if (stroked == null || !isNotSpecialEnd(tgtShape)) {
				drawTgt = true;

			} else {
				at = getInnerTransform(element, transformedPath, tgtShape, arrowsEnabled);
				strokedPath.add(new Area(at.createTransformedShape(stroked)));

			}

		}

		final GeneralPath outline = new GeneralPath();
		// Flattens the combined area into a single path that is used for both the fill and the
		// outline.
		outline.append(strokedPath.getPathIterator(null), false);

		// fill outlined area
		fillInterior(element, gfx, transformedPath, outline, arrowsEnabled);

		// fillInterior may have replaced the paint, so the outline is drawn with the caller's
		// paint, not the fill color.
		gfx.setPaint(paint);

		// draw outlined area
		drawOutline(element, gfx, transformedPath, outline, arrowsEnabled);

		// Restores the stroke and paint so that the separate arrows and the caller see the
		// original state.
		gfx.setStroke(stroke);
		gfx.setPaint(paint);

		// paint arrows that were not added to the area
		if (drawSrc) {
			paintSourceEnd(element, gfx, transformedPath, srcShape, getOuterTransform(element, transformedPath,
					srcShape, arrowsEnabled));

		}
		if (drawTgt) {
			paintTargetEnd(element, gfx, transformedPath, tgtShape, getInnerTransform(element, transformedPath,
					tgtShape, arrowsEnabled));

		}

	}

	/**
	 * Draw the outline of this path.
	 * 
	 * @param element
	 *           the subject element
	 * @param gfx
	 *           the graphics context for drawing
	 * @param path
	 *           the actual path
	 * @param outlinePath
	 *           the outline of the path
	 */
	protected void drawOutline(final GraphElement element, final Graphics2D gfx, final GeneralPath path,
			final GeneralPath outlinePath, final boolean arrowsVisible) {
		gfx.setStroke(getOutlineStroke(element, arrowsVisible));
		gfx.draw(outlinePath);

	}

	/**
	 * Fill the interior of this path.
	 * 
	 * @param element
	 *           the subject element
	 * @param gfx
	 *           the graphics context for drawing
	 * @param path
	 *           the actual path
	 * @param outlinePath
	 *           the outline of the path
	 */
	protected void fillInterior(final GraphElement element, final Graphics2D gfx, final GeneralPath path,
			final GeneralPath outlinePath, final boolean arrowsVisible) {
		final Paint paint = getFillPaint(element, arrowsVisible);
		// paint may be null, which means that there should be no filling
		if (paint != null) {
			gfx.setPaint(paint);
			gfx.fill(outlinePath);

		}

	}

	/**
	 * Returns the <code>AffineTransform</code> used for the source arrow.
	 */
	protected AffineTransform getOuterTransform(final GraphElement element, final GeneralPath transformedPath,
			final EdgeArrow arrow, final boolean arrowsVisible) {
		return element.getArrowTransform(transformedPath, arrow, offsetForEnd(element, arrow, arrowsVisible), true);

	}

	/**
	 * Calculates the offset for the source arrow: the element's arrow offset,
	 * plus 0.5 if the flag is set.
	 */
	protected double offsetForEnd(final GraphElement element, final EdgeArrow arrow, final boolean arrowsVisible) {
		// For example, an arrow offset of 2.0 gives 2.5 with the flag set and 2.0 without it.
		final double mod = arrowsVisible ? 0.5 : 0.0;
		return element.getArrowOffset() + mod;

	}

	/**
	 * Returns the <code>AffineTransform</code> used for the target arrow.
	 */
	protected AffineTransform getInnerTransform(final GraphElement element, final GeneralPath transformedPath,
			final EdgeArrow arrow, final boolean arrowsVisible) {
		return element.getArrowTransform(transformedPath, arrow, offsetForStart(element, arrow, arrowsVisible), false);

	}

	/**
	 * Calculates the offset for the target arrow: the element's arrow offset,
	 * plus 0.5 if the flag is set.
	 */
	protected double offsetForStart(final GraphElement element, final EdgeArrow arrow, final boolean arrowsVisible) {
		final double mod = arrowsVisible ? 0.5 : 0.0;
		return element.getArrowOffset() + mod;

	}

	/**
	 * Checks if the specified arrow is not "special", i.e. its shape may be
	 * added to the outlined area.
	 */
	private boolean isNotSpecialEnd(final EdgeArrow arrow) {
		return EdgeArrow.PLAIN != arrow && EdgeArrow.DASH != arrow && EdgeArrow.SKEWED_DASH != arrow
				&& EdgeArrow.T_SHAPE != arrow;

	}

	/**
	 * Paints the source arrow with the specified transform.
	 */
	protected void paintSourceEnd(final GraphElement element, final Graphics2D gfx, final GeneralPath transformedPath,
			final EdgeArrow arrow, final AffineTransform at) {
		arrow.paint(gfx, at);

	}

	/**
	 * Paints the target arrow with the specified transform.
	 */
	protected void paintTargetEnd(final GraphElement element, final Graphics2D gfx, final GeneralPath transformedPath,
			final EdgeArrow arrow, final AffineTransform at) {
		arrow.paint(gfx, at);

	}

	/**
	 * Find the fill of this path.
	 * 
	 * @param element
	 *           the subject element
	 */
	protected Paint getFillPaint(final GraphElement element, final boolean arrowsVisible) {
		if (element instanceof PropertyGraphElement) {
			// Only a Color stored under FILL_COLOR_KEY produces a fill. Any other value, or an
			// element without properties, leaves the edge unfilled.
			final Object fill = ((PropertyGraphElement)element).getProperty(FILL_COLOR_KEY);
			if (fill instanceof Color) {
				return (Color)fill;

			}

		}
		return null;

	}

	/**
	 * Find the outline stroke for this path.
	 * 
	 * @param element
	 *           the subject element
	 */
	protected Stroke getOutlineStroke(final GraphElement element, final boolean arrowsVisible) {
		final LineStyle ls = element.getLineStyle();
		// A CUSTOM style gets a width 1 stroke that copies its cap, join, miter limit and
		// dash settings. Every other type uses the shared width 1 instance of its type.
		if (ls.getType() == LineStyle.CUSTOM) {
			return new BasicStroke(1.0f, ls.getEndCap(), ls.getLineJoin(), ls.getMiterLimit(),
					ls.getDashArray(), ls.getDashPhase());

		} else {
			return LineStyle.getInstance(1, ls.getType());

		}
	}

	/**
	 * Find the frame stroke for this path.
	 * 
	 * @param element
	 *           the subject element
	 */
	protected Stroke getFrameStroke(final GraphElement element, final boolean arrowsVisible) {
		final LineStyle ls = element.getLineStyle();
		// A type 0 style is returned as is. Otherwise the width is rounded, e.g. 2.5 becomes 3,
		// and the type becomes 0.
		if (ls.getType() == 0) {
			return ls;

		}
		final float lw = ls.getLineWidth();
		return LineStyle.getInstance(Math.round(lw), (byte)0);

	}

}
