package app.editor.view;

/**
 * Keys the T3 handler of an EditorMode configuration.
 */
public interface T3 {
}
