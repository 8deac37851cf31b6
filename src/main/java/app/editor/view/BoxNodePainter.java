/*
 * Paints a node as its realizer's frame rectangle, filled first and then outlined, so the border
 * lies over the fill.
 */
package app.editor.view;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * The default node painter: fills and outlines the node's bounds.
 */
class BoxNodePainter extends NodePainter {
  protected void paintNode(final NodeRealizer nodeRealizer, final Graphics2D gfx, final boolean isSelected) {
    final Rectangle2D box = new Rectangle2D.Double(nodeRealizer.getX(), nodeRealizer.getY(),
        nodeRealizer.getWidth(), nodeRealizer.getHeight());
    // Each pass runs only when the inherited check returns true, so a node may get a fill, an
    // outline, both or neither.
    if (applyFill(nodeRealizer, gfx)) {
      gfx.fill(box);
    }
    if (applyOutline(nodeRealizer, gfx)) {
      gfx.draw(box);
    }
  }
}
