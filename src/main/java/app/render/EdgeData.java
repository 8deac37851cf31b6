package app.render;

/**
 * The data that a render model answers for an edge.
 */
public interface EdgeData {
}
