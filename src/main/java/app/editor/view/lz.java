package app.editor.view;

/**
 * Keys the lz handler of an EditorMode configuration.
 */
public interface lz {
}
