package app.editor.view;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.reflect.GraphNode;

/**
 * Gathers nodes with their groups: each given node, then all nodes inside it, each node once.
 */
final class NodeGrouping {
  private final NodeHierarchy hierarchy;
  private final List nodes = new ArrayList();
  /** group nodes whose members are still to be gathered */
  final LinkedList workQueue = new LinkedList();

  NodeGrouping(final NodeHierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  /**
   * Returns the given nodes, each followed by the nodes inside it before the next given node.
   */
  List gather(final ArrayList pending) {
    final Iterator2 iterator = new PendingNodeIterator(this, pending);
    boolean finished;
    do {
      finished = iterator.isFinished();
      while (!workQueue.isEmpty()) {
        final List members = hierarchy.getMembers((GraphNode) workQueue.removeFirst());
        for (int i = 0; i < members.size(); i++) {
          processNode((GraphNode) members.get(i));
        }
      }
    } while (!finished);
    return nodes;
  }

  void processNode(final GraphNode node) {
    if (!nodes.contains(node)) {
      nodes.add(node);
      if (hierarchy.isGroupNode(node)) {
        workQueue.add(node);
      }
    }
  }
}
