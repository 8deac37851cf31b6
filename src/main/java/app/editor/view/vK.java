package app.editor.view;

/**
 * Keys the vK handler of an EditorMode configuration.
 */
public interface vK {
}
