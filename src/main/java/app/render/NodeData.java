package app.render;

/**
 * The data that a render model answers for a node.
 */
public interface NodeData {
}
