package app.editor.view;

/**
 * Keys the bZ handler of an EditorMode configuration.
 */
public interface bZ {
}
