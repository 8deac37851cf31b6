package app.editor.view;

import java.awt.Graphics2D;

import app.geom.Delta;

/**
 * A moving item's coordinate against a snap line. The methods take the zoom and the item's offset
 * from where its move started; an axis it does not snap gets Double.MAX_VALUE.
 */
interface SnapTarget {
  /**
   * Returns how far the item is from snapping, in screen pixels, for ranking targets.
   */
  double getDistance(double zoom, double dx, double dy);

  /**
   * Returns how far the item is from the line, in world units; 0 when it lies on it.
   */
  double getDeviation(double zoom, double dx, double dy);

  /**
   * Returns the offset that would put the item onto the line.
   */
  Delta getSnapOffset(double zoom, double dx, double dy);

  boolean snapsX();

  boolean snapsY();

  /**
   * Paints the line that the item snaps to.
   */
  void paint(Graphics2D g);
}
