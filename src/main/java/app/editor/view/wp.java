package app.editor.view;

/**
 * Keys the wp delegate of a realizer configuration.
 */
public interface wp {
}
