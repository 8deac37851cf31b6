package app.editor.view;

/**
 * The state of an editor mode that a DragCursorPolicy picks its cursor for.
 */
public class ModeState {
}
