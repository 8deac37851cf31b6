package app.editor.view;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

import app.render.EdgeData;
import app.render.EdgeStyle;

/**
 * The realizer of an edge: its path, its arrows, its line style and the painter that draws it.
 */
public class GraphElement implements EdgeData, EdgeStyle {
  private final GeneralPath path;
  private EdgePainter painter;
  private EdgeArrow sourceArrow = EdgeArrow.NONE;
  private EdgeArrow targetArrow = EdgeArrow.NONE;
  private double arrowOffset;
  private LineStyle lineStyle = LineStyle.getInstance(1, (byte) 0);

  public GraphElement(final Shape path) {
    this.path = new GeneralPath(path);
  }

  public GeneralPath getPath() {
    return path;
  }

  public EdgePainter getPainter() {
    return painter;
  }

  public void setPainter(final EdgePainter painter) {
    this.painter = painter;
  }

  /**
   * Grows r so that it contains this edge's path.
   */
  public void addToBounds(final Rectangle r) {
    r.add(path.getBounds());
  }

  public EdgeArrow getSourceArrow() {
    return sourceArrow;
  }

  public void setSourceArrow(final EdgeArrow arrow) {
    sourceArrow = arrow;
  }

  public EdgeArrow getTargetArrow() {
    return targetArrow;
  }

  public void setTargetArrow(final EdgeArrow arrow) {
    targetArrow = arrow;
  }

  public double getArrowOffset() {
    return arrowOffset;
  }

  public void setArrowOffset(final double offset) {
    arrowOffset = offset;
  }

  public LineStyle getLineStyle() {
    return lineStyle;
  }

  public void setLineStyle(final LineStyle style) {
    lineStyle = style;
  }

  /**
   * Places an arrow's shape at the source or target end of the path: its tip at the end point
   * moved back along the path by the offset, pointing the way the path leaves at that end.
   */
  public AffineTransform getArrowTransform(final GeneralPath path, final EdgeArrow arrow, final double offset,
      final boolean atSource) {
    // first two and last two distinct points of the flattened path
    final double[] c = new double[6];
    double x0 = 0, y0 = 0, x1 = 0, y1 = 0, px = 0, py = 0, ex = 0, ey = 0;
    int n = 0;
    for (final PathIterator it = path.getPathIterator(null, 0.5); !it.isDone(); it.next()) {
      if (it.currentSegment(c) == PathIterator.SEG_CLOSE || n > 0 && c[0] == ex && c[1] == ey) {
        continue;
      }
      if (n == 0) {
        x0 = c[0];
        y0 = c[1];
      } else if (n == 1) {
        x1 = c[0];
        y1 = c[1];
      }
      px = ex;
      py = ey;
      ex = c[0];
      ey = c[1];
      n++;
    }
    final double tx = atSource ? x0 : ex;
    final double ty = atSource ? y0 : ey;
    final double dx = atSource ? x0 - x1 : ex - px;
    final double dy = atSource ? y0 - y1 : ey - py;
    final double len = Math.sqrt(dx * dx + dy * dy);
    final AffineTransform at = AffineTransform.getTranslateInstance(tx - dx / len * offset, ty - dy / len * offset);
    at.rotate(dx, dy);
    return at;
  }
}
