package app.editor.view;

/**
 * Keys the lt handler of an EditorMode configuration.
 */
public interface lt {
}
