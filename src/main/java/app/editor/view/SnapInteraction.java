package app.editor.view;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.geom.Vector2D;
import app.util.Bounds;

/**
 * Snaps a dropped node to the snap lines of the view's graph, and shows the lines it lies on
 * while a move runs.
 */
class SnapInteraction implements MoveContext {
  /** How near, in screen pixels, a line must be to snap. */
  private static final double TOLERANCE = 8;

  private final SnapManager snapManager = new SnapManager(10);
  private Viewport view;
  private MoveConstraint move;
  private Feedback handle;
  private final Feedback listener = new Feedback() {
    public void paint(final Graphics2D g) {
      if (handle != null) {
        handle.paint(g);
      }
    }
  };

  /**
   * Returns the overlay that shows the lines the node snaps to.
   */
  Feedback getListener() {
    return listener;
  }

  /**
   * Drops the current move; the next one runs in the given view.
   */
  void clear(final Viewport view) {
    reset();
    this.view = view;
  }

  /**
   * Starts a move of a node with the given bounds from the origin, against the snap lines of the
   * view's graph. The moved nodes are not in that graph, so no line belongs to them.
   */
  void createDropMove(final Vector2D origin, final List nodes, final List edges, final Set fixed, final Bounds bounds) {
    final List lines = snapManager.buildSnapLines(view.getGraph());
    final List targets = new ArrayList();
    for (int i = 0; i < lines.size(); i++) {
      targets.add(new SnapLineTarget((SnapLine) lines.get(i), bounds));
    }
    if (!targets.isEmpty()) {
      move = new CollisionAvoidingMove(1, view, TOLERANCE, origin, targets);
      handle = move.createHandle(this, new Vector2D(0, 0));
      view.removeListener(listener);
      view.addListener(listener);
    }
  }

  /**
   * Returns the point snapped by the current move, or the point itself without a move.
   */
  Vector2D snapTo(final Vector2D p) {
    if (move == null) {
      return p;
    }
    final Point2D.Double to = new Point2D.Double(p.x, p.y);
    move.applyConstraint(p, to, (byte) 0);
    final Vector2D snapped = new Vector2D(to.x, to.y);
    move.hasCollisions(p, snapped, (byte) 0);
    return snapped;
  }

  void reset() {
    if (view != null) {
      view.removeListener(listener);
    }
    move = null;
    handle = null;
  }
}
