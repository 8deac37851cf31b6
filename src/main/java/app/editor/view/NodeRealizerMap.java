/*
 * Holds a graph's items and answers render-model lookups for them. Nodes and edges sit in
 * creation-order lists, and one map takes each node to its NodeRealizer and each edge to its
 * GraphElement, so every lookup reads that single map. Creating items or resetting the graph
 * notifies the registered Graph2DListeners, and updateViews repaints the registered viewports.
 */
package app.editor.view;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reflect.EdgeCursor;
import app.reflect.GraphItem;
import app.reflect.GraphNode;
import app.reflect.NodeCursor;
import app.render.EdgeData;
import app.render.EdgeStyle;
import app.render.NodeData;
import app.render.NodeStyle;
import app.render.RenderModel;

/**
 * A graph: its nodes with their NodeRealizers and its edges with their GraphElements.
 */
public class NodeRealizerMap implements RenderModel, NodeBoundsProvider {
  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();
  /**
   * Keys are GraphNode and GraphItem objects; each value is the realizer or element passed at
   * creation.
   */
  private final Map realizers = new HashMap();
  private final List listeners = new ArrayList();
  final List views = new ArrayList();

  /**
   * A cursor copies the list when it is made, so nodes created or a reset during a walk leave it
   * unchanged.
   */
  public NodeCursor nodes() {
    return new Cursor(nodes);
  }

  public EdgeCursor edges() {
    return new Cursor(edges);
  }

  /**
   * Walks a snapshot of the nodes or the edges.
   */
  private static final class Cursor implements NodeCursor, EdgeCursor {
    private final Object[] items;
    private int i;

    Cursor(final List list) {
      items = list.toArray();
    }

    public boolean ok() {
      return i < items.length;
    }

    public void next() {
      i++;
    }

    public GraphNode node() {
      return (GraphNode) items[i];
    }

    public GraphItem edge() {
      return (GraphItem) items[i];
    }
  }

  public NodeRealizer getRealizer(final GraphNode node) {
    return (NodeRealizer) realizers.get(node);
  }

  public GraphElement getEdgeRealizer(final GraphItem edge) {
    return (GraphElement) realizers.get(edge);
  }

  /**
   * Adds a node shown by the given realizer.
   */
  public GraphNode createNode(final NodeRealizer realizer) {
    // The number given is the node count before adding, so the first node gets 0 and the third
    // gets 2; after resetState it starts at 0 again.
    final GraphNode node = new GraphNode(nodes.size());
    nodes.add(node);
    realizers.put(node, realizer);
    // These links are what the realizer's getNode and getGraph return.
    realizer.node = node;
    realizer.graph = this;
    fire(GraphEvent.NODE_CREATED, node);
    return node;
  }

  /**
   * Adds an edge shown by the given element.
   */
  public GraphItem createEdge(final GraphElement element) {
    final GraphItem edge = new GraphItem();
    edges.add(edge);
    realizers.put(edge, element);
    fire(GraphEvent.EDGE_CREATED, edge);
    return edge;
  }

  /**
   * Removes all nodes and edges.
   */
  public void resetState() {
    nodes.clear();
    edges.clear();
    realizers.clear();
    fire(GraphEvent.GRAPH_RESET, null);
  }

  /**
   * Repaints every view that shows this graph.
   */
  public void updateViews() {
    for (int i = 0; i < views.size(); i++) {
      ((Viewport) views.get(i)).updateView();
    }
  }

  public void addGraph2DListener(final Graph2DListener listener) {
    listeners.add(listener);
  }

  public void removeGraph2DListener(final Graph2DListener listener) {
    listeners.remove(listener);
  }

  private void fire(final byte type, final Object data) {
    final GraphEvent ev = new GraphEvent(this, type, data);
    // Listeners are copied first, so one that adds or removes a listener while handling the event
    // does not disturb this loop.
    final Object[] all = listeners.toArray();
    for (int i = 0; i < all.length; i++) {
      ((Graph2DListener) all[i]).onGraph2DEvent(ev);
    }
  }

  public NodeData lookupNodeData(final Object userData) {
    return (NodeData) realizers.get(userData);
  }

  public EdgeData lookupEdgeData(final Object userData) {
    return (EdgeData) realizers.get(userData);
  }

  public NodeStyle[] lookupNodeStyles(final Object userData) {
    return new NodeStyle[] {(NodeStyle) realizers.get(userData)};
  }

  public EdgeStyle[] lookupEdgeStyles(final Object userData) {
    return new EdgeStyle[] {(EdgeStyle) realizers.get(userData)};
  }

  /**
   * Returns the bounds of all nodes and edges; a graph without items has negative size.
   */
  public Rectangle getBounds() {
    // Rectangle.add takes the added bounds whole when the receiver has negative size, so the first
    // item replaces this start instead of stretching it to the origin; with no items the -1 size
    // comes back unchanged.
    final Rectangle r = new Rectangle(0, 0, -1, -1);
    for (int i = 0; i < nodes.size(); i++) {
      getRealizer((GraphNode) nodes.get(i)).addToBounds(r);
    }
    for (int i = 0; i < edges.size(); i++) {
      getEdgeRealizer((GraphItem) edges.get(i)).addToBounds(r);
    }
    return r;
  }
}
