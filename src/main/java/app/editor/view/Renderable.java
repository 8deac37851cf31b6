package app.editor.view;

import java.awt.Graphics2D;

/**
 * Paints a node, in normal or in highlighted mode.
 */
public interface Renderable {
  void paint(NodeRealizer nodeRealizer, Graphics2D gfx);

  void paintHighlighted(NodeRealizer nodeRealizer, Graphics2D gfx);
}
