package app.editor.view;

/**
 * Keys the TE handler of an EditorMode configuration.
 */
public interface TE {
}
