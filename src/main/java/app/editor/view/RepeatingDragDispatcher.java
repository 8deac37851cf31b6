package app.editor.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * On each timer event, scrolls the view by a step and replays the last mouse
 * event as a drag event.
 */
final class RepeatingDragDispatcher implements ActionListener {
    /**
     * The last mouse event, replayed as a drag event.
     */
    MouseEvent lastMouseEvent;

    /**
     * Per-tick scroll step, divided by three times the zoom before being applied.
     */
    int dragDx;
    int dragDy;

    private final GraphViewerHost host;

    /**
     * Constructor.
     * @param host The host whose view is scrolled.
     */
    RepeatingDragDispatcher(final GraphViewerHost host) {
        super();
        this.host = host;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        if (this.host.view != null) {
            final Point2D p = this.host.view.getViewPoint();
            final double z = this.host.view.getZoom();
            // Scroll is in world units: dragDx 30 at zoom 2 moves the view point by 5.
            this.host.view.setViewPoint(p.getX() + (this.dragDx / (z * 3D)), p.getY() + (this.dragDy / (z * 3D)));
            this.host.view.updateView();

            // Replaying the last mouse event as a drag keeps drag handlers running while the view
            // auto-scrolls.
            final MouseEvent last = this.lastMouseEvent;
            if (last != null) {
                MouseEvent event = null;
                if (!GraphViewerHost.useLegacyMouseEvents()) {
                    try {
                        event = new MouseEvent(this.host.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED, e
                                .getWhen(), last.getModifiers(), last.getX(), last.getY(), last.getClickCount(),
                                last.isPopupTrigger(), last.getButton());
                    } catch (final LinkageError ex) {
                        // fall back to the constructor without a button argument
                        GraphViewerHost.setUseLegacyMouseEvents(true);
                    }
                }
                if (GraphViewerHost.useLegacyMouseEvents()) {
                    // The legacy event carries a timestamp of 0 and no button information.
                    event = new MouseEvent(this.host.view.getCanvasComponent(), MouseEvent.MOUSE_DRAGGED,
                            0L, last.getModifiers(), last.getX(), last.getY(), last.getClickCount(),
                            last.isPopupTrigger());
                }
                this.host.view.getCanvasComponent().dispatchEvent(event);
            }
        }
    }
}
