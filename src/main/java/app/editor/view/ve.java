package app.editor.view;

/**
 * Keys the ve delegate of a realizer configuration.
 */
public interface ve {
}
