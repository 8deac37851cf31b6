package app.editor.view;

/**
 * Keys the wz handler of an EditorMode configuration.
 */
public interface wz {
}
