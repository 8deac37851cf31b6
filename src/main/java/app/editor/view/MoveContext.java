package app.editor.view;

/**
 * The interaction that a constrained move runs in; it asks the move for its handle.
 */
interface MoveContext {
}
