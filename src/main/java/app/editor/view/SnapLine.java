package app.editor.view;

import app.geom.Vector2D;

/**
 * A horizontal line at a y, from min to max x, that a moving node can snap to.
 */
abstract class SnapLine {
  /** Snaps a moving node's top edge. */
  static final byte TOP = 1;
  /** Snaps a moving node's bottom edge. */
  static final byte BOTTOM = 2;

  /** Which side of a moving node snaps: TOP, BOTTOM, or else its centre. */
  final byte type;
  /** The line's y and the x it was found at. */
  final Vector2D position;
  final double min;
  final double max;

  /**
   * The orientation, the record of the nodes the line belongs to and the weight are taken as the
   * builder passes them; snapping reads only the type, position and range.
   */
  SnapLine(final byte orientation, final byte type, final Vector2D position, final double min, final double max,
      final Object owner, final double weight) {
    this.type = type;
    this.position = position;
    this.min = min;
    this.max = max;
  }

  double getY() {
    return position.y;
  }
}
