package app.editor.view;

import app.reflect.GraphNode;

/**
 * The start of a range across the sweep that the node has been seen in last; the range reaches up
 * to the next endpoint. A null node marks a range with no node.
 */
class SweepEndpoint implements Comparable {
  final double key;
  final GraphNode node;

  SweepEndpoint(final double key, final GraphNode node, final Object data) {
    this.key = key;
    this.node = node;
  }

  public int compareTo(final Object o) {
    return Double.compare(key, ((SweepEndpoint) o).key);
  }
}
