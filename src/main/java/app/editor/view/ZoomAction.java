/*
 * Swing action that multiplies the viewer's current zoom by a fixed positive factor, clamps the
 * result to the viewer's zoom range and redraws the view. The constructor rejects factors at or
 * below zero and labels the action Zoom In above 1 and Zoom Out otherwise, so a factor of exactly
 * 1 is labeled Zoom Out. The action also listens to its own repeat timer, which fires every 60 ms
 * after a 300 ms initial delay; nothing here starts that timer.
 */
package app.editor.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

class ZoomAction extends AbstractAction {
    private final GraphViewer viewer;

    final Timer repeatTimer;
    private final double zoomFactor;

    /**
     * Constructor.
     * @param factor The factor by which the current zoom level will be modified if the action is triggered.
     * @param icon The icon to display; may be <code>null</code>.
     */
    public ZoomAction(final GraphViewer viewer, final double factor, final Icon icon) {
        super();
        this.viewer = viewer;
        zoomFactor = factor;
        if (icon != null) {
            this.putValue(Action.SMALL_ICON, icon);
        }
        if (factor <= 0) {
            throw new IllegalArgumentException("Zoom factor must be greater than 0. "
                    + "Factors between 0 and 1 will cause a zoom out, "
                    + "a factor greater than 1 will lead to a zoom in..");
        }

        if (factor > 1) {
            this.putValue(Action.SHORT_DESCRIPTION, "Zoom In");
        } else {
            this.putValue(Action.SHORT_DESCRIPTION, "Zoom Out");
        }

        repeatTimer = new Timer(60, this);
        repeatTimer.setInitialDelay(300);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Zoom 2 with factor 1.25 gives 2.5, lowered to the maximum if that is smaller; the
        // minimum is applied last, so it wins if it exceeds the maximum.
        double zf = this.viewer.view.getZoom() * zoomFactor;
        final double zmax = this.viewer.getMaxZoom();
        if (zf > zmax) {
            zf = zmax;
        }
        final double zmin = this.viewer.getMinZoom();
        if (zf < zmin) {
            zf = zmin;
        }
        this.viewer.view.setZoom(zf);
        this.viewer.view.updateView();
    }
}
