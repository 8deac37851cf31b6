package app.render;

import java.awt.Rectangle;

/**
 * Answers what is rendered for the items of a graph.
 */
public interface RenderModel {
  NodeData lookupNodeData(Object userData);

  EdgeData lookupEdgeData(Object userData);

  NodeStyle[] lookupNodeStyles(Object userData);

  EdgeStyle[] lookupEdgeStyles(Object userData);

  /**
   * Returns the bounds of everything rendered.
   */
  Rectangle getBounds();
}
