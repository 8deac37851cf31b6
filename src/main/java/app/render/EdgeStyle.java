package app.render;

/**
 * A style that a render model answers for an edge.
 */
public interface EdgeStyle {
}
