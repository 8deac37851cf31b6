package app.editor.view;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;

import javax.swing.JComponent;

import app.geom.Vector2D;

/**
 * Drags node realizers from components and drops copies of them onto views. While snapping is on,
 * a ghost of the node follows the pointer; while showFeedback is on, the drop snaps to the snap
 * lines of the view's nodes.
 */
public class GraphEditor {
  /**
   * The client property of a view that holds the pointer's world position at the last drop.
   */
  public static final String DROP_POSITION = "GraphEditor.dropPosition";

  public boolean snapping = true;
  public boolean showFeedback = true;

  private final DropPolicy dropPolicy = new DropPolicy(this);
  private final DragPainter dragPainter = new DragPainter();
  private final SnapInteraction interaction = new SnapInteraction();
  private final DragSourceResetAdapter dragEndListener = new DragSourceResetAdapter(this);
  private NodeRealizer dragSource;

  /**
   * Makes the component a drag source of the realizer: dragging from it drops copies of it.
   */
  public void addDragSource(final JComponent component, final NodeRealizer realizer) {
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(component, DnDConstants.ACTION_COPY,
        new DragGestureListener() {
          public void dragGestureRecognized(final DragGestureEvent e) {
            setDragSource(GraphEditor.this, realizer);
            e.startDrag(DragSource.DefaultCopyDrop, new RealizerTransferable(realizer), dragEndListener);
          }
        });
  }

  /**
   * Lets the view's canvas take drops of dragged realizers.
   */
  public void addDropTarget(final Viewport view) {
    new DropTarget(view.getCanvasComponent(), DnDConstants.ACTION_COPY, new GraphDropListener(this, view));
  }

  /**
   * Tells whether a drag that this editor started runs.
   */
  public boolean isDragging() {
    return dragSource != null;
  }

  /**
   * Puts a copy of the realizer into the view's graph, centred at x, y.
   */
  public boolean drop(final Viewport view, final NodeRealizer realizer, final double x, final double y) {
    final NodeRealizer copy = realizer.copy();
    copy.setCenter(x, y);
    view.getGraph().createNode(copy);
    view.getGraph().updateViews();
    return true;
  }

  /**
   * Gives the view the keyboard focus after a drop.
   */
  public void finishDrop(final Viewport view) {
    view.getCanvasComponent().requestFocusInWindow();
  }

  public DragPainter getDragPainter() {
    return dragPainter;
  }

  static SnapInteraction getInteraction(final GraphEditor editor) {
    return editor.interaction;
  }

  static DropPolicy getDropPolicy(final GraphEditor editor) {
    return editor.dropPolicy;
  }

  static NodeRealizer getDragSource(final GraphEditor editor) {
    return editor.dragSource;
  }

  static void setDragSource(final GraphEditor editor, final NodeRealizer realizer) {
    editor.dragSource = realizer;
  }

  /**
   * Tells whether drops onto the view record the pointer position.
   */
  static boolean isEnabled(final Viewport view) {
    return view.isEnabled();
  }

  /**
   * Records the pointer's world position of a drop as the view's DROP_POSITION; null clears it.
   */
  static void setPosition(final Viewport view, final Vector2D position) {
    view.putClientProperty(DROP_POSITION, position);
  }
}
