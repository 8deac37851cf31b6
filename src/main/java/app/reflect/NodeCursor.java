package app.reflect;

/**
 * Walks the nodes of a graph.
 */
public interface NodeCursor {
  /**
   * Tells whether the cursor stands on a node.
   */
  boolean ok();

  void next();

  GraphNode node();
}
