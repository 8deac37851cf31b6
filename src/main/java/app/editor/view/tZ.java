package app.editor.view;

/**
 * Keys the tZ delegate of a realizer configuration.
 */
public interface tZ {
}
