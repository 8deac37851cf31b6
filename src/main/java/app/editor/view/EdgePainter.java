package app.editor.view;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Strategy interface for encapsulating the code that actually draws
 * an edge on a {@link java.awt.Graphics2D}.
 */
public interface EdgePainter
{
  /**
   * Implementations draw onto g. The selection state is passed in rather than queried from the
   * edge.
   */
  void paintEdge(
      GraphElement edge,
      TransformSpec ts,
      GeneralPath edgePath,
      Graphics2D g,
      boolean isSelected);
}
