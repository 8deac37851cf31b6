package app.editor.view;

import java.awt.Graphics2D;

/**
 * Forwards each GraphPainter call unchanged to the painter it wraps. The constructor is private, so
 * instances are created only inside this class.
 */
final class DelegatingPainter implements GraphPainter {
    private final GraphPainter painter;

    private DelegatingPainter(final GraphPainter painter) {
        super();
        this.painter = painter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see app.editor.view.GraphPainter#getModel()
     */
    @Override
    public NodeBoundsProvider getModel() {
        return this.painter.getModel();
    }

    /*
     * (non-Javadoc)
     * 
     * @see app.editor.view.GraphPainter#drawEdge(java.awt.Graphics2D,
     *      app.editor.view.GraphElement)
     */
    @Override
    public void drawEdge(final Graphics2D g, final GraphElement e) {
        this.painter.drawEdge(g, e);
    }

    /*
     * (non-Javadoc)
     * 
     * @see app.editor.view.GraphPainter#drawNode(java.awt.Graphics2D,
     *      app.editor.view.NodeRealizer)
     */
    @Override
    public void drawNode(final Graphics2D g, final NodeRealizer n) {
        this.painter.drawNode(g, n);
    }
}
