/*
 * Ignores every drag-source event except the end of the operation, since the others keep
 * DragSourceAdapter's empty bodies. It then stores null as the editor's drag source, whether or
 * not the drop succeeded.
 */
package app.editor.view;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

// clears the editor's drag source when dragging ends
class DragEndResetAdapter extends DragSourceAdapter {
    private final GraphEditor editor;

    DragEndResetAdapter(final GraphEditor editor) {
        super();
        this.editor = editor;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.dnd.DragSourceListener#dragDropEnd(java.awt.dnd.DragSourceDropEvent
     * )
     */
    @Override
    public void dragDropEnd(final DragSourceDropEvent dsde) {
        GraphEditor.setDragSource(this.editor, null);
    }
}
