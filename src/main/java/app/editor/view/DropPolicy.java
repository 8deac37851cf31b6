package app.editor.view;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;

/**
 * Decides what a drop onto a view carries: the realizer that the editor is dragging, if any.
 */
class DropPolicy {
  private final GraphEditor editor;

  DropPolicy(final GraphEditor editor) {
    this.editor = editor;
  }

  /**
   * Returns the dragged NodeRealizer, or null when the editor drags none.
   */
  NodeRealizer hitTest(final DropTargetEvent e) {
    return editor.isDragging() ? GraphEditor.getDragSource(editor) : null;
  }

  boolean accepts(final DropTargetDragEvent e) {
    return hitTest(e) != null;
  }

  boolean canDrop(final DropTargetDropEvent e) {
    return hitTest(e) != null;
  }
}
