package app.editor.view;

/**
 * Keys the og delegate of a realizer configuration.
 */
public interface og {
}
