package app.render;

/**
 * A style that a render model answers for a node.
 */
public interface NodeStyle {
}
