package app.editor.view;

/**
 * The model whose nodes a GraphPainter paints.
 */
public interface NodeBoundsProvider {
}
