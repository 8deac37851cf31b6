package app.editor.view;

/**
 * Keys the bend handler of an EditorMode configuration.
 */
public interface BendHandler {
}
