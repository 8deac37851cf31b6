package app.editor.view;

/**
 * Keys the bC delegate of a realizer configuration.
 */
public interface bC {
}
