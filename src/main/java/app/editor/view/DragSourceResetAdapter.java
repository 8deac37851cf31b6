/*
 * Once a drag-and-drop operation ends, sets the editor's drag source to null. The event's success
 * flag is not checked, and every other drag-source callback keeps DragSourceAdapter's empty body.
 */
package app.editor.view;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragSourceResetAdapter extends DragSourceAdapter {
    private final GraphEditor editor;

    DragSourceResetAdapter(final GraphEditor editor) {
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
    public void dragDropEnd(final DragSourceDropEvent e) {
        GraphEditor.setDragSource(this.editor, null);
    }
}
