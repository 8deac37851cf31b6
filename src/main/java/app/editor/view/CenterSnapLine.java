package app.editor.view;

import app.geom.Vector2D;

/**
 * A line that mirrors one node's centre about another's, or lies between the two centres.
 */
class CenterSnapLine extends SnapLine {
  CenterSnapLine(final byte orientation, final byte type, final Vector2D position, final double min, final double max,
      final Object owner, final double weight) {
    super(orientation, type, position, min, max, owner, weight);
  }
}
