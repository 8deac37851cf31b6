package app.editor.view;

import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * Base of the edge painters that paint an edge as a frame: sets the frame stroke and hands the
 * edge to {@link #paintFramed}, which paints it in the passes that
 * {@link #shouldPaintOuter} and {@link #shouldPaintInner} allow.
 */
public abstract class EdgePainterBase implements EdgePainter {

  public void paintEdge(final GraphElement edge, final TransformSpec ts, final GeneralPath edgePath,
      final Graphics2D g, final boolean isSelected) {
    final Stroke stroke = g.getStroke();
    g.setStroke(getFrameStroke(edge, isSelected));
    paintFramed(edge, ts, edgePath, g, isSelected);
    g.setStroke(stroke);
  }

  protected abstract void paintFramed(GraphElement element, TransformSpec transform,
      GeneralPath transformedPath, Graphics2D gfx, boolean isSelected);

  /**
   * The stroke whose stroked path is the frame; the edge's line style.
   */
  protected Stroke getFrameStroke(final GraphElement element, final boolean isSelected) {
    return element.getLineStyle();
  }

  /**
   * The outer pass (arrows set back by half a pixel) paints a selected edge.
   */
  protected boolean shouldPaintOuter(final GraphElement element, final Graphics2D gfx, final boolean isSelected) {
    return isSelected;
  }

  /**
   * The inner pass paints an edge that is not selected.
   */
  protected boolean shouldPaintInner(final GraphElement element, final Graphics2D gfx, final boolean isSelected) {
    return !isSelected;
  }
}
