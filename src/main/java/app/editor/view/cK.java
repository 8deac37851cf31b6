package app.editor.view;

/**
 * Keys the cK delegate of a realizer configuration.
 */
public interface cK {
}
