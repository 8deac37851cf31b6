package app.reflect;

/**
 * An item of a graph: a node or an edge.
 */
public class GraphItem {
}
