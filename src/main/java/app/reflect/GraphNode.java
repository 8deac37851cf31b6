package app.reflect;

/**
 * A node of a graph.
 */
public class GraphNode extends GraphItem {
  private final int index;

  public GraphNode(final int index) {
    this.index = index;
  }

  /**
   * Returns the position of this node in its graph.
   */
  public int getIndex() {
    return index;
  }
}
