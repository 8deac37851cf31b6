package app.reflect;

/**
 * Walks the edges of a graph.
 */
public interface EdgeCursor {
  /**
   * Tells whether the cursor stands on an edge.
   */
  boolean ok();

  void next();

  GraphItem edge();
}
