package app.editor.view;

import java.util.ArrayList;
import java.util.List;

import app.editor.geometry.BoundsProvider;
import app.editor.geometry.NodeBounds;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;

/**
 * Holds the snapping settings and builds the snap lines of a graph's nodes.
 */
class SnapManager {
  private final double snapMargin;
  private boolean segmentSnapEnabled = true;
  private boolean centerSnapEnabled = true;
  private final List segmentSnapLines = new ArrayList();

  /**
   * @param snapMargin how far the lines reach beyond their nodes
   */
  SnapManager(final double snapMargin) {
    this.snapMargin = snapMargin;
  }

  void setSegmentSnapEnabled(final boolean enabled) {
    this.segmentSnapEnabled = enabled;
  }

  void setCenterSnapEnabled(final boolean enabled) {
    this.centerSnapEnabled = enabled;
  }

  static double getSnapMargin(final SnapManager manager) {
    return manager.snapMargin;
  }

  static boolean isSegmentSnapEnabled(final SnapManager manager) {
    return manager.segmentSnapEnabled;
  }

  static boolean isCenterSnapEnabled(final SnapManager manager) {
    return manager.centerSnapEnabled;
  }

  /**
   * Returns the snap lines of vertically neighbouring nodes of the graph; the segment lines among
   * them are kept as the segment snap lines.
   */
  List buildSnapLines(final NodeRealizerMap graph) {
    final List lines = new ArrayList();
    segmentSnapLines.clear();
    final List nodes = new ArrayList();
    for (final NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      nodes.add(nc.node());
    }
    final BoundsProvider bounds = new BoundsProvider() {
      public NodeBounds getBounds(final GraphNode node) {
        final NodeRealizer r = graph.getRealizer(node);
        return new NodeBounds(r.getX(), r.getY(), r.getWidth(), r.getHeight());
      }
    };
    new NodeSnapLineBuilder(this, graph, lines, segmentSnapLines).buildSnapLines(bounds, nodes, null, false);
    return lines;
  }

  List getSegmentSnapLines() {
    return segmentSnapLines;
  }
}
