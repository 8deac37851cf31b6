package app.editor.view;

import java.awt.Graphics2D;

import app.reflect.NodeCursor;

/**
 * Paints the ghost of the node being dropped; the ghost lives in its own graph, dropMap.
 */
class DropTargetTracker implements Feedback {
  final NodeRealizerMap dropMap = new NodeRealizerMap();

  DropTargetTracker(final GraphDropListener listener) {
  }

  public void paint(final Graphics2D g) {
    for (final NodeCursor nc = dropMap.nodes(); nc.ok(); nc.next()) {
      dropMap.getRealizer(nc.node()).drawNode(g);
    }
  }
}
