package app.editor.view;

/**
 * Keys the P9 handler of an EditorMode configuration.
 */
public interface P9 {
}
