package app.editor.geometry;

import app.util.Bounds;

/**
 * The bounding box of a node.
 */
public final class NodeBounds extends Bounds {
  public NodeBounds(final double x, final double y, final double width, final double height) {
    super(x, y, width, height);
  }
}
