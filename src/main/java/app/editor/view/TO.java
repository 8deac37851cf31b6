package app.editor.view;

/**
 * Keys the TO delegate of a realizer configuration.
 */
public interface TO {
}
