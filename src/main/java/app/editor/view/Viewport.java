package app.editor.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;

/**
 * A Swing component that shows a graph at a zoom and view point, with overlays painted over it.
 * World coordinates map to the screen as (world - viewPoint) * zoom.
 */
public class Viewport extends JComponent implements GraphPainter {
  private final NodeRealizerMap graph;
  private final List overlays = new ArrayList();
  private double zoom = 1;
  private double viewX;
  private double viewY;

  public Viewport(final NodeRealizerMap graph) {
    this.graph = graph;
    graph.views.add(this);
    new GraphViewerHost(this);
    setBackground(Color.WHITE);
    setOpaque(true);
  }

  public NodeRealizerMap getGraph() {
    return graph;
  }

  public NodeBoundsProvider getModel() {
    return graph;
  }

  /**
   * Returns the component that the graph is painted on and that takes the mouse.
   */
  public JComponent getCanvasComponent() {
    return this;
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(final double zoom) {
    final double old = this.zoom;
    this.zoom = zoom;
    firePropertyChange("Zoom", new Double(old), new Double(zoom));
  }

  /**
   * Returns the world point shown at the top left corner.
   */
  public Point2D getViewPoint() {
    return new Point2D.Double(viewX, viewY);
  }

  public void setViewPoint(final double x, final double y) {
    viewX = x;
    viewY = y;
  }

  /**
   * Returns the world point shown at the centre.
   */
  public Point2D getViewCenter() {
    return new Point2D.Double(viewX + getWidth() / (2 * zoom), viewY + getHeight() / (2 * zoom));
  }

  public void setCenter(final double x, final double y) {
    setViewPoint(x - getWidth() / (2 * zoom), y - getHeight() / (2 * zoom));
  }

  public double toWorldX(final int x) {
    return viewX + x / zoom;
  }

  public double toWorldY(final int y) {
    return viewY + y / zoom;
  }

  public void updateView() {
    repaint();
  }

  /**
   * Adds an overlay that is painted over the graph.
   */
  public void addListener(final Feedback overlay) {
    overlays.add(overlay);
  }

  public void removeListener(final Feedback overlay) {
    overlays.remove(overlay);
  }

  public void drawEdge(final Graphics2D g, final GraphElement e) {
    if (e.getPainter() != null) {
      e.getPainter().paintEdge(e, new TransformSpec(g.getTransform()), e.getPath(), g, false);
    }
  }

  public void drawNode(final Graphics2D g, final NodeRealizer n) {
    n.drawNode(g);
  }

  protected void paintComponent(final Graphics graphics) {
    final Graphics2D g = (Graphics2D) graphics.create();
    try {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
      final AffineTransform at = AffineTransform.getScaleInstance(zoom, zoom);
      at.translate(-viewX, -viewY);
      g.transform(at);
      g.setColor(Color.BLACK);
      for (final EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
        drawEdge(g, graph.getEdgeRealizer(ec.edge()));
      }
      for (final NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        drawNode(g, graph.getRealizer(nc.node()));
      }
      for (int i = 0; i < overlays.size(); i++) {
        ((Feedback) overlays.get(i)).paint(g);
      }
    } finally {
      g.dispose();
    }
  }
}
