package app.editor.view;

import java.awt.Cursor;

/**
 * A drag cursor policy controls the mouse cursor for dragging operations.
 * @see SelectableItem
 */
public interface DragCursorPolicy extends SelectableItem {
    /**
     * Called for view events that affect the cursor for the given realizer.
     */
    void onEvent(Viewport v, ViewState state, NodeRealizer realizer);

    boolean containsPoint(double x, double y);

    /**
     * Returns the cursor for the given mode state.
     */
    Cursor getCursor(ModeState state);
}
