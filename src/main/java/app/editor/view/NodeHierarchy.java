package app.editor.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.reflect.GraphNode;

/**
 * Nodes in groups: a group node holds its member nodes, and a member may be a group node itself.
 */
final class NodeHierarchy {
  private final Map members = new HashMap();

  /**
   * Puts the node into the group of the given group node.
   */
  void addMember(final GraphNode group, final GraphNode node) {
    List list = (List) members.get(group);
    if (list == null) {
      list = new ArrayList();
      members.put(group, list);
    }
    list.add(node);
  }

  /**
   * Tells whether the node has members.
   */
  boolean isGroupNode(final GraphNode node) {
    return members.containsKey(node);
  }

  /**
   * Returns the members of the node, none for a node that is not a group node.
   */
  List getMembers(final GraphNode node) {
    final List list = (List) members.get(node);
    return list == null ? Collections.EMPTY_LIST : list;
  }

  /**
   * Returns the given nodes and all nodes under them, each group node after its members.
   */
  List collectNodes(final List roots) {
    final List nodes = new ArrayList();
    for (int i = 0; i < roots.size(); i++) {
      collect((GraphNode) roots.get(i), nodes);
    }
    return nodes;
  }

  private void collect(final GraphNode node, final List nodes) {
    final List list = getMembers(node);
    for (int i = 0; i < list.size(); i++) {
      collect((GraphNode) list.get(i), nodes);
    }
    nodes.add(node);
  }

  Iterator nodeIterator(final List nodes) {
    return nodes.iterator();
  }
}
