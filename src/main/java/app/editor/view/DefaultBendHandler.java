package app.editor.view;

/**
 * The bend handler of the default EditorMode configuration.
 */
class DefaultBendHandler implements BendHandler {
}
