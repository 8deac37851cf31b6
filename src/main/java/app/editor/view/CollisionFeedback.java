package app.editor.view;

import java.awt.Graphics2D;
import java.util.List;

import app.geom.Vector2D;

/**
 * Paints the snap targets that a CollisionAvoidingMove's item lies on, in the move's style.
 */
class CollisionFeedback implements Feedback {
  private final CollisionAvoidingMove move;

  CollisionFeedback(final CollisionAvoidingMove move, final Vector2D initialDelta) {
    this.move = move;
  }

  public void paint(final Graphics2D g) {
    final List targets = CollisionAvoidingMove.getCollidingObjects(move);
    g.setColor(move.getStyle().getColor());
    for (int i = 0; i < targets.size(); i++) {
      ((SnapTarget) targets.get(i)).paint(g);
    }
  }
}
