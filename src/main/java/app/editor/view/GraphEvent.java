package app.editor.view;

import java.util.EventObject;

/**
 * Tells a Graph2DListener of a change of a graph.
 */
public class GraphEvent extends EventObject {
  public static final byte NODE_CREATED = 0;
  public static final byte EDGE_CREATED = 1;
  public static final byte GRAPH_RESET = 2;

  private final byte type;
  private final Object data;

  GraphEvent(final NodeRealizerMap graph, final byte type, final Object data) {
    super(graph);
    this.type = type;
    this.data = data;
  }

  public byte getType() {
    return type;
  }

  /**
   * Returns the item that the change concerns, or null.
   */
  public Object getData() {
    return data;
  }
}
