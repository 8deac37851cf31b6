package app.editor.view;

/**
 * The path calculator of the default EditorMode configuration.
 */
class DefaultPathCalculator implements PathCalculator {
}
