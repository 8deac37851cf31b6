package app.editor.view;

/**
 * Keys the vB delegate of a realizer configuration.
 */
public interface vB {
}
