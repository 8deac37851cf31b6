package app.editor.view;

/**
 * Keys the path calculator of an EditorMode configuration.
 */
public interface PathCalculator {
}
