package app.render;

/**
 * The data that a render model answers for a edge.
 */
public interface EdgeData {
}
