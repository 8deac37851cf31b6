package app.editor.view;

/**
 * Keys the di delegate of a realizer configuration.
 */
public interface di {
}
