package app.editor.view;

import java.awt.Graphics2D;

/**
 * An overlay that a Viewport paints over its graph, in world coordinates.
 */
public interface Feedback {
  void paint(Graphics2D g);
}
