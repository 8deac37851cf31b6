package app.editor.view;

/**
 * Keys the v8 handler of an EditorMode configuration.
 */
public interface v8 {
}
