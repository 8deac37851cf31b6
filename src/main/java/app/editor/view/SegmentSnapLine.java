package app.editor.view;

import app.geom.Vector2D;

/**
 * The line in the middle of the vertical gap between two nodes.
 */
class SegmentSnapLine extends SnapLine {
  /**
   * from and to are the gap's upper and lower end.
   */
  SegmentSnapLine(final byte orientation, final byte type, final Vector2D position, final double min, final double max,
      final Object owner, final double weight, final double from, final double to) {
    super(orientation, type, position, min, max, owner, weight);
  }
}
