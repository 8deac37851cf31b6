package app.editor.view;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import app.render.EdgeData;
import app.render.EdgeStyle;

/**
 * The realizer of an edge: its path and the painter that draws it.
 */
public class GraphElement implements EdgeData, EdgeStyle {
  private final GeneralPath path;
  private EdgePainter painter;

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
}
