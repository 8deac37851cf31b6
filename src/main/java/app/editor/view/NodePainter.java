package app.editor.view;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;

/**
 * Base class for node painters.
 * <p>
 * Saves and restores the color, stroke and paint of the graphics context
 * around painting a node, delegates the painting of the node contents to
 * {@link #paintNode(app.editor.view.NodeRealizer, java.awt.Graphics2D, boolean)
 * paintNode(...)} and afterwards paints the body and the labels of the node
 * if required.
 */
public abstract class NodePainter implements Renderable {

  /**
   * Color of the graphics context stored by {@link #saveState(Graphics2D)}.
   */
  private Color savedColor;

  /**
   * Stroke of the graphics context stored by {@link #saveState(Graphics2D)}.
   */
  private Stroke savedStroke;

  /**
   * Paint of the graphics context stored by {@link #saveState(Graphics2D)}.
   */
  private Paint savedPaint;

  /**
   * Each RGB channel is scaled to 70%; for example, 200 becomes 140.
   */
  private static final double DARKEN_FACTOR = 0.7d;

  /**
   * Paints the specified node with the specified graphics in normal mode,
   * calling the abstract method
   * {@link #paintNode(app.editor.view.NodeRealizer, java.awt.Graphics2D, boolean) paintNode(...)}.
   */
  public void paint( NodeRealizer nodeRealizer, Graphics2D gfx ) {
    paintInternal(nodeRealizer, gfx, false);
  }


  /**
   * Stores the color, stroke and paint of the given graphics context.
   *
   * @param gfx the graphics context
   */
  protected void saveState(Graphics2D gfx) {
    // There is only one set of saved fields. A second saveState before restoreState overwrites the
    // first, so save and restore calls must pair.
    this.savedColor = gfx.getColor();
    this.savedStroke = gfx.getStroke();
    this.savedPaint = gfx.getPaint();
  }

  /**
   * Paints the decorations of a node if it is highlighted.
   * @param nodeRealizer the node to paint the decorations
   * @param gfx the graphics context
   */
  protected void paintDecorations(NodeRealizer nodeRealizer,
      Graphics2D gfx) {
    if (isHighlighted(nodeRealizer, gfx))
        nodeRealizer.drawDecorations(gfx);
  }


  /**
   * Paints the labels of a node if it has any.
   * @param nodeRealizer the node to paint the labels of
   * @param gfx the graphics context
   */
  protected void paintLabels(NodeRealizer nodeRealizer, Graphics2D gfx) {
    if(nodeRealizer.getLabelCount() > 0)
      nodeRealizer.drawLabels(gfx);
  }

  /**
   * Paints the body of a given node
   * @param nodeRealizer the node to paint
   * @param gfx the graphics context
   */
  protected void paintBody(NodeRealizer nodeRealizer, Graphics2D gfx) {
    nodeRealizer.drawNode(gfx);
  }

  /**
   * Restores the color, stroke and paint of the given graphics context
   * to the values stored by {@link #saveState(java.awt.Graphics2D)}.
   *
   * @param gfx the graphics context to restore.
   * @see #saveState(java.awt.Graphics2D)
   */
  protected void restoreState( final Graphics2D gfx ) {

    gfx.setColor( this.savedColor );
    gfx.setStroke(this.savedStroke);
    gfx.setPaint(this.savedPaint);
  }

  /**
   * Utility for setting the outline paint if necessary.
   *
   * @param nodeRealizer the node to apply the outline paint.
   * @param gfx the graphics to change the paint of.
   * @return true if the outline paint has been applied; false otherwise.
   */
  protected boolean applyOutline(NodeRealizer nodeRealizer, Graphics2D gfx) {
    // The stroke is set only when an outline paint exists. On false the graphics context is left
    // unchanged.
    Paint outlinePaint = getOutlinePaintFor( nodeRealizer, gfx );
    if ( outlinePaint != null ) {
      gfx.setStroke(this.getLineStroke(nodeRealizer,isHighlighted(nodeRealizer,gfx)));
      gfx.setPaint( outlinePaint );
      return true;
    } else {
      return false;
    }
  }

  /**
   * Utility for setting the fill paint if necessary.
   *
   * @param nodeRealizer the node to apply the fill paint.
   * @param gfx the graphics to change the paint of.
   * @return true if the fill paint has been applied; false otherwise.
   */
  protected boolean applyFill(NodeRealizer nodeRealizer, Graphics2D gfx) {
    // Hidden nodes never get a fill, and a null fill paint also returns false, so callers can skip
    // filling on false.
    if ( !nodeRealizer.isHidden() ) {
      Paint fillPaint = getFillPaint( nodeRealizer, gfx );
      if ( fillPaint != null ) {
        gfx.setPaint( fillPaint );
        return true;
      }
    }
    return false;
  }

  /**
   * Query method for the outline color of the provided node realizer.
   *
   * @param nodeRealizer the node to retrieve the line color from.
   * @param isSelected whether the current draw operation has to consider the selected state of the node or not.
   * @return the color of the node's outline/border.
   * @throws java.lang.NullPointerException if the given node realizer is null.
   */
  protected Color getLineColor(NodeRealizer nodeRealizer, boolean isSelected) {
    return nodeRealizer.getOutlineColor();
  }

  /**
   * Query method for the outline stroke of the provided node realizer.
   *
   * @param nodeRealizer the node to retrieve the line stroke from.
   * @param isSelected whether the current draw operation has to consider the selected state of the node or not.
   * @return the stroke of the node's outline/border.
   * @throws java.lang.NullPointerException if the given node realizer is null.
   */
  protected Stroke getLineStroke(NodeRealizer nodeRealizer, boolean isSelected) {
    return nodeRealizer.getOutlineStroke();
  }

  /**
   * Query method for the outline paint/color of the provided node realizer.
   *
   * @param nodeRealizer the node to retrieve the line paint from.
   * @param isSelected whether the current draw operation has to consider the selected state of the node or not.
   * @return the color of the node's outline/border.
   * @throws java.lang.NullPointerException if the given node realizer is null.
   */
  protected Paint getOutlinePaint(NodeRealizer nodeRealizer, boolean isSelected) {
    return getLineColor(nodeRealizer, isSelected);
  }

  /**
   * Utility method for darkening color values.
   *
   * @param color the color to darken.
   * @return the darkened Color.
   */
  protected Color darken(final Color color) {
    // Alpha is kept. The int cast truncates, so 255 * 0.7 = 178.5 becomes 178. A factor below 1
    // keeps every channel within 0..255.
    return new Color( Math.max( (int) ( color.getRed() * DARKEN_FACTOR ), 0 ),
        Math.max( (int) ( color.getGreen() * DARKEN_FACTOR ), 0 ),
        Math.max( (int) ( color.getBlue() * DARKEN_FACTOR ), 0 ),
        color.getAlpha() );
  }

  /**
   * Query method for the fill color of the provided node realizer.
   *
   * @param nodeRealizer the node to retrieve the fill color from.
   * @param isSelected whether the current draw operation has to consider the selected state of the node or not.
   * @return the fill color of the provided node realizer, darkened if selected.
   * @throws java.lang.NullPointerException if the given node realizer is null.
   */
  protected Color getFillColor(NodeRealizer nodeRealizer, boolean isSelected) {
    // A null primary color means no fill at all, even when a secondary color is set.
    Color primary = nodeRealizer.getPrimaryFillColor();
    if ( null != primary ) {
      return isSelected ? darken( primary ) : primary;
    }
    return null;
  }

  /**
   * Query method for the fill paint for the provided node realizer.
   *
   * @param nodeRealizer the node to retrieve the fill paint from.
   * @param isSelected whether the current draw operation has to consider the selected state of the node or not.
   * @return the fill paint for the provided node realizer.
   * @throws java.lang.NullPointerException if the given node realizer is null.
   */
  protected Paint getGradientFill(NodeRealizer nodeRealizer, boolean isSelected) {
    Paint result = null;
    Color fillColor = getFillColor(nodeRealizer, isSelected);
    if ( null != fillColor ) {
      Color secondaryFillColor = getGradientEndColor( nodeRealizer, isSelected );
      if ( null != secondaryFillColor ) {
        // This is a horizontal gradient from one third of the width to the right edge. For x=100
        // and width=60 it runs from 119.8 to 160. It is cyclic, so the colors repeat beyond those
        // points instead of clamping.
        result = new GradientPaint( (float)(nodeRealizer.getX() + nodeRealizer.getWidth() * 0.33),
            (float)(nodeRealizer.getY()),
            fillColor,
            (float)(nodeRealizer.getX() + nodeRealizer.getWidth()),
            (float)(nodeRealizer.getY()),
            secondaryFillColor,
            true );
      } else {
        // With no secondary color the plain fill color is used, darkened when selected.
        result = fillColor;
      }
    }
    return result;
  }

  /**
   * Query method for the end color of gradient used to paint the node background.
   * @param nodeRealizer the node to query on.
   * @param isSelected whether the current draw operation has to consider the selected state of the node or not.
   * @return the end color of the gradient used for the node background.
   * @throws java.lang.NullPointerException if the given node realizer is null.
   */
  protected Color getGradientEndColor(NodeRealizer nodeRealizer, boolean isSelected) {
    Color bgColor = nodeRealizer.getSecondaryFillColor();
    if (bgColor != null) {
      // Darkened the same way as the primary color, so both ends of a selected gradient shift
      // together.
      return isSelected ? darken(bgColor) : bgColor;
    }
    return null;
  }

  /**
   * Paints (the body of) the specified node with the specified graphics.
   */
  protected abstract void paintNode( NodeRealizer nodeRealizer, Graphics2D gfx, boolean isSelected );

  /**
   * Paints the specified node with the specified graphics in highlighted mode.
   */
  public void paintHighlighted( final NodeRealizer nodeR, final Graphics2D gfx ) {
    paintInternal(nodeR, gfx, true);
  }

  /**
   * Invisible nodes are skipped entirely, labels included. Decorations are drawn only in normal
   * mode and before paintNode, so the node draws over them.
   */
  private void paintInternal( final NodeRealizer nodeRealizer, final Graphics2D gfx, final boolean drawSelected ) {
    if(!nodeRealizer.isVisible()) {
      return;
    }

    this.saveState(gfx);
    try {
      if (!drawSelected) {
        this.paintDecorations(nodeRealizer, gfx);
      }
      paintNode( nodeRealizer, gfx, drawSelected );
    } finally {
      // Restored in finally, so the body and labels below use the caller's color, stroke and paint
      // even if paintNode throws.
      this.restoreState(gfx);
    }

    if ( shouldPaintShadow( gfx, drawSelected ) ) {
      this.paintBody(nodeRealizer, gfx);
    }
    if ( shouldPaintLabels( gfx, drawSelected ) ) {
      this.paintLabels(nodeRealizer, gfx);
    }
  }

  Paint getFillPaint( final NodeRealizer nodeRealizer, final Graphics2D gfx ) {
    final boolean selected = isHighlighted(nodeRealizer, gfx);
    // Without gradient support only the plain fill color is used and no GradientPaint is created.
    return isGradientEnabled( gfx ) ? getGradientFill(nodeRealizer, selected) : getFillColor( nodeRealizer, selected );
  }

  Paint getOutlinePaintFor( final NodeRealizer nodeRealizer, final Graphics2D gfx ) {
    final boolean selected = isHighlighted(nodeRealizer, gfx);
    // The default getOutlinePaint returns getLineColor, so both branches agree unless a subclass
    // overrides one of them.
    return isGradientEnabled( gfx ) ? getOutlinePaint(nodeRealizer, selected) : getLineColor(nodeRealizer, selected);
  }

  static boolean isGradientEnabled(final Graphics2D gfx) {
    return RenderCapabilities.supportsGradient(gfx);
  }

  static boolean isHighlighted(NodeRealizer node, Graphics2D gfx) {
    return NodeRealizer.isHighlightedFor( node, gfx );
  }

  static boolean shouldPaintLabels(Graphics2D gfx, boolean drawSelected) {
    return NodeRealizer.shouldPaintLabels( gfx, drawSelected );
  }

  static boolean shouldPaintShadow(Graphics2D gfx, boolean drawSelected) {
    return NodeRealizer.shouldPaintShadow( gfx, drawSelected );
  }
}
