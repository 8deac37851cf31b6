package app.editor.view;

/**
 * Keys the bD delegate of a realizer configuration.
 */
public interface bD {
}
