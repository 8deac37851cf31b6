package app.editor.view;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * What a graphics context is asked to render.
 */
final class RenderCapabilities {
  private RenderCapabilities() {
  }

  /**
   * Gradients are left out only where the context asks for speed.
   */
  static boolean supportsGradient(final Graphics2D gfx) {
    return gfx.getRenderingHint(RenderingHints.KEY_RENDERING) != RenderingHints.VALUE_RENDER_SPEED;
  }
}
