package app.editor.view;

/**
 * Keys the om handler of an EditorMode configuration.
 */
public interface om {
}
