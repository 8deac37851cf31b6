package app.editor.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import app.reflect.GraphNode;
import app.render.NodeData;
import app.render.NodeStyle;

/**
 * The geometry and look of a node: its bounds, fill and outline, visibility, selection and label.
 * It paints itself through its NodePainter.
 */
public class NodeRealizer implements NodeData, NodeStyle {
  private double x;
  private double y;
  private double width = 30;
  private double height = 30;
  private Color fillColor = Color.LIGHT_GRAY;
  private Color fillColor2;
  private Color lineColor = Color.BLACK;
  private Stroke lineStroke = new BasicStroke(1);
  private boolean visible = true;
  private boolean selected;
  private String label;
  private NodePainter painter = new BoxNodePainter();
  GraphNode node;
  NodeRealizerMap graph;

  public NodeRealizer() {
  }

  /**
   * Returns a copy of this realizer that belongs to no node yet.
   */
  public NodeRealizer copy() {
    final NodeRealizer copy = createCopy();
    copy.setFrame(x, y, width, height);
    copy.fillColor = fillColor;
    copy.fillColor2 = fillColor2;
    copy.lineColor = lineColor;
    copy.lineStroke = lineStroke;
    copy.visible = visible;
    copy.selected = selected;
    copy.label = label;
    copy.painter = painter;
    return copy;
  }

  /**
   * Returns the new, empty realizer of this realizer's kind that copy fills.
   */
  protected NodeRealizer createCopy() {
    return new NodeRealizer();
  }

  /**
   * Returns the graph this realizer's node belongs to, or null.
   */
  public NodeRealizerMap getGraph() {
    return graph;
  }

  public GraphNode getNode() {
    return node;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public void setFrame(final double x, final double y, final double width, final double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getCenterX() {
    return x + width / 2;
  }

  public double getCenterY() {
    return y + height / 2;
  }

  public void setCenter(final double cx, final double cy) {
    x = cx - width / 2;
    y = cy - height / 2;
  }

  /**
   * Grows r so that it contains this node.
   */
  public void addToBounds(final Rectangle r) {
    r.add(new Rectangle2D.Double(x, y, width, height).getBounds());
  }

  public Color getPrimaryFillColor() {
    return fillColor;
  }

  public void setFillColor(final Color color) {
    fillColor = color;
  }

  /**
   * The second colour of a gradient fill; null for a plain fill.
   */
  public Color getSecondaryFillColor() {
    return fillColor2;
  }

  public void setFillColor2(final Color color) {
    fillColor2 = color;
  }

  public Color getOutlineColor() {
    return lineColor;
  }

  public void setLineColor(final Color color) {
    lineColor = color;
  }

  public Stroke getOutlineStroke() {
    return lineStroke;
  }

  public void setLineStroke(final Stroke stroke) {
    lineStroke = stroke;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(final boolean visible) {
    this.visible = visible;
  }

  public boolean isHidden() {
    return !visible;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(final boolean selected) {
    this.selected = selected;
  }

  public String getLabelText() {
    return label;
  }

  public void setLabelText(final String label) {
    this.label = label;
  }

  public int getLabelCount() {
    return label == null ? 0 : 1;
  }

  public NodePainter getPainter() {
    return painter;
  }

  public void setPainter(final NodePainter painter) {
    this.painter = painter;
  }

  /**
   * Paints this node through its painter in normal mode; a selected node gets its darker fill
   * and its frame from the painter.
   */
  public void drawNode(final Graphics2D g) {
    painter.paint(this, g);
  }

  /**
   * Draws the label centred in the node.
   */
  public void drawLabels(final Graphics2D g) {
    final FontMetrics fm = g.getFontMetrics();
    g.setColor(lineColor);
    g.drawString(label, (float) (getCenterX() - fm.stringWidth(label) / 2.0),
        (float) (getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0));
  }

  /**
   * Draws a selection frame around the node.
   */
  public void drawDecorations(final Graphics2D g) {
    g.setColor(lineColor);
    g.draw(new Rectangle2D.Double(x - 2, y - 2, width + 4, height + 4));
  }

  static boolean isHighlightedFor(final NodeRealizer node, final Graphics2D gfx) {
    return node.isSelected();
  }

  static boolean shouldPaintLabels(final Graphics2D gfx, final boolean drawSelected) {
    return true;
  }

  /**
   * No separate body pass: drawNode paints through the painter, which asks for this pass.
   */
  static boolean shouldPaintShadow(final Graphics2D gfx, final boolean drawSelected) {
    return false;
  }
}
