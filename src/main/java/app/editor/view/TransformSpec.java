package app.editor.view;

import java.awt.geom.AffineTransform;

/**
 * The world to screen transform of the view that paints an edge.
 */
public final class TransformSpec {
  public final AffineTransform transform;

  TransformSpec(final AffineTransform transform) {
    this.transform = transform;
  }
}
