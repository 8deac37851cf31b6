package app.editor.view;

import java.awt.Graphics2D;

/**
 * Paints the nodes and edges of a model.
 */
public interface GraphPainter {
  NodeBoundsProvider getModel();

  void drawEdge(Graphics2D g, GraphElement e);

  void drawNode(Graphics2D g, NodeRealizer n);
}
