package app.editor.view;

/**
 * Keys the dC handler of an EditorMode configuration.
 */
public interface dC {
}
