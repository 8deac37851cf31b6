package app.render;

/**
 * A style that a render model answers for a edge.
 */
public interface EdgeStyle {
}
