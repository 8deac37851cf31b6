package app.editor.geometry;

import app.reflect.GraphNode;

/**
 * Gives the bounds of a graph's nodes.
 */
public interface BoundsProvider {
  NodeBounds getBounds(GraphNode node);
}
