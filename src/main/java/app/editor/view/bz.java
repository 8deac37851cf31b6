package app.editor.view;

/**
 * Keys the bz handler of an EditorMode configuration.
 */
public interface bz {
}
