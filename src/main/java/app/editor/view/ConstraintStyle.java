package app.editor.view;

import java.awt.Color;

/**
 * How a move constraint's handle is painted.
 */
class ConstraintStyle {
  static final ConstraintStyle DEFAULT = new ConstraintStyle(Color.RED);

  private final Color color;

  ConstraintStyle(final Color color) {
    this.color = color;
  }

  Color getColor() {
    return color;
  }
}
