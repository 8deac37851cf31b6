package app.editor.view;

/**
 * The state of a view that a DragCursorPolicy is told about.
 */
public class ViewState {
}
