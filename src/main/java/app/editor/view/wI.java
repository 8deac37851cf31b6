package app.editor.view;

/**
 * Keys the wI delegate of a realizer configuration.
 */
public interface wI {
}
