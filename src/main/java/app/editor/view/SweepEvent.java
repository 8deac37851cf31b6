package app.editor.view;

import app.reflect.GraphNode;

/**
 * Where a node starts or ends along the sweep; position and bound are the node's range across it.
 */
class SweepEvent implements Comparable {
  private final double sweepPos;
  final GraphNode node;
  final boolean start;
  final double position;
  final double bound;

  SweepEvent(final double sweepPos, final GraphNode node, final boolean start, final double min, final double max) {
    this.sweepPos = sweepPos;
    this.node = node;
    this.start = start;
    this.position = min;
    this.bound = max;
  }

  public int compareTo(final Object o) {
    return Double.compare(sweepPos, ((SweepEvent) o).sweepPos);
  }
}
