package app.editor.view;

import java.awt.Graphics2D;

/**
 * Forwards each GraphPainter call unchanged to the painter it wraps. The constructor is private, so
 * instances are created only inside this class.
 */
final class DelegatingPainter implements GraphPainter {
    private final GraphPainter this$0;

    private DelegatingPainter(final GraphPainter gm) {
        super();
        this.this$0 = gm;
    }

    /*
     * (non-Javadoc)
     * 
     * @see app.editor.view.GraphPainter#getModel()
     */
    @Override
    public NodeBoundsProvider getModel() {
        return this.this$0.getModel();
    }

    /*
     * (non-Javadoc)
     * 
     * @see app.editor.view.GraphPainter#drawEdge(java.awt.Graphics2D,
     *      app.editor.view.GraphElement)
     */
    @Override
    public void drawEdge(final Graphics2D g, final GraphElement e) {
        this.this$0.drawEdge(g, e);
    }

    /*
     * (non-Javadoc)
     * 
     * @see app.editor.view.GraphPainter#drawNode(java.awt.Graphics2D,
     *      app.editor.view.NodeRealizer)
     */
    @Override
    public void drawNode(final Graphics2D g, final NodeRealizer n) {
        this.this$0.drawNode(g, n);
    }
}
