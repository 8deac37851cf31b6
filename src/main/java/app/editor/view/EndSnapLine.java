package app.editor.view;

import app.geom.Vector2D;

/**
 * A line that repeats the gap between two nodes beyond one of them.
 */
class EndSnapLine extends SnapLine {
  /**
   * gapEnd and gapStart are the gap's lower and upper end, edge the node edge it is repeated from.
   */
  EndSnapLine(final byte orientation, final byte type, final Vector2D position, final double min, final double max,
      final Object owner, final double weight, final double gapEnd, final double gapStart, final double edge) {
    super(orientation, type, position, min, max, owner, weight);
  }
}
