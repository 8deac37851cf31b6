/*
 * Tests the navigation controls a GraphViewer places around a Viewport: zoom and pan buttons
 * looked up by tool tip, a logarithmic zoom slider, and the timer that scrolls the canvas while a
 * drag is held outside it. Each test starts from a fresh 200 by 100 viewport made by view(), acts
 * on one control, and reads the zoom, centre or view point back from the viewport.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSlider;

import org.junit.Test;

public class NavigationTest {

    /**
     * The fixed 200 by 100 size gives the view a known extent, which the pan, slider and
     * off-canvas drag checks rely on.
     */
    private static Viewport view() {
        final Viewport view = new Viewport(new NodeRealizerMap());
        view.setSize(200, 100);
        return view;
    }

    /**
     * Only the viewer's direct children are scanned, and the first match is returned. A null tip
     * accepts any component of the type, and the cast to AbstractButton only happens when a tip is
     * given, so a search for a non-button type must pass null. When nothing matches, the
     * AssertionError names the tip that was asked for.
     */
    private static Component find(final GraphViewer viewer, final Class type, final String tip) {
        for (Component c : viewer.getComponents()) {
            if (type.isInstance(c) && (tip == null || tip.equals(((AbstractButton) c).getToolTipText()))) {
                return c;
            }
        }
        throw new AssertionError(tip);
    }

    private static void click(final GraphViewer viewer, final String tip) {
        ((AbstractButton) find(viewer, AbstractButton.class, tip)).doClick();
    }

    @Test
    public void zoomButtonsMultiplyTheZoomWithinTheLimits() {
        final Viewport view = view();
        final GraphViewer viewer = new GraphViewer(view);
        click(viewer, "Zoom In");
        // Zoom In multiplies by 1.25, so 1 becomes 1.25. From 9 the product would be 11.25, so it
        // is held at the upper limit 10, and zooming out from 0.11 lands on the lower limit 0.1.
        assertEquals(1.25, view.getZoom(), 1e-9);
        view.setZoom(9);
        click(viewer, "Zoom In");
        assertEquals(10, view.getZoom(), 1e-9);
        view.setZoom(0.11);
        click(viewer, "Zoom Out");
        assertEquals(0.1, view.getZoom(), 1e-9);

        final AbstractButton in = (AbstractButton) find(viewer, AbstractButton.class, "Zoom In");
        // Arming and pressing the model without releasing it starts the action's repeat timer, so
        // a held button keeps zooming, and clearing the pressed state stops the timer.
        in.getModel().setArmed(true);
        in.getModel().setPressed(true);
        assertTrue(((ZoomAction) in.getAction()).repeatTimer.isRunning());
        in.getModel().setPressed(false);
        assertFalse(((ZoomAction) in.getAction()).repeatTimer.isRunning());
        try {
            // A ZoomAction built with 0 as its second argument is rejected at construction.
            new ZoomAction(viewer, 0, null);
            fail();
        } catch (final IllegalArgumentException expected) {
        }
    }

    @Test
    public void panButtonsMoveTheCentreByTheStep() {
        final Viewport view = view();
        final GraphViewer viewer = new GraphViewer(view);
        // At zoom 2 a scaled pan step moves the centre 10 world units, so Up then Left from (0, 0)
        // gives (-10, -10). With scaling off the step is 20 whatever the zoom, so Right gives x 10
        // and the two Downs give y 30.
        view.setZoom(2);
        view.setCenter(0, 0);
        click(viewer, "Navigate Up");
        click(viewer, "Navigate Left");
        assertEquals(new Point2D.Double(-10, -10), view.getViewCenter());
        viewer.setPanScaled(false);
        click(viewer, "Navigate Right");
        click(viewer, "Navigate Down");
        click(viewer, "Navigate Down");
        assertEquals(new Point2D.Double(10, 30), view.getViewCenter());
    }

    @Test
    public void sliderFollowsTheZoomAndZoomsTheView() {
        final Viewport view = view();
        final JSlider slider = (JSlider) find(new GraphViewer(view), JSlider.class, null);
        // The slider shows 100 times log10 of the zoom, truncated: zoom 2 gives 30.1, shown as 30,
        // and zoom 10 gives 100.
        view.setZoom(2);
        assertEquals(30, slider.getValue());
        view.setZoom(10);
        assertEquals(100, slider.getValue());
        // Zoom 0.01 would map to -200, but the slider stops at its minimum of -100.
        view.setZoom(0.01);
        assertEquals(-100, slider.getValue());
        // a loop back from the view would leave 48 (48.99...)
        slider.setValue(49);
        assertEquals(Math.pow(10, 0.49), view.getZoom(), 1e-9);
        assertEquals(49, slider.getValue());
    }

    /**
     * Builds a left-button event with button 1 held and a click count of 1, at (x, y) relative to
     * the view.
     */
    private static MouseEvent mouse(final Viewport view, final int id, final int x, final int y) {
        return new MouseEvent(view, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
    }

    @Test
    public void dragOutsideTheCanvasScrollsAndRepeatsTheDrag() {
        final Viewport view = view();
        view.setZoom(2);
        GraphViewerHost host = null;
        // The viewport installs this host itself, since no GraphViewer is created in this test,
        // and the host is found among its mouse listeners.
        for (MouseListener l : view.getMouseListeners()) {
            if (l instanceof GraphViewerHost) {
                host = (GraphViewerHost) l;
            }
        }
        // Point (230, -12) lies to the right of and above the 200 by 100 view, so this drag starts
        // the scroll timer.
        view.dispatchEvent(mouse(view, MouseEvent.MOUSE_DRAGGED, 230, -12));
        assertTrue(host.timer.isRunning());
        final List<MouseEvent> drags = new ArrayList<>();
        // This listener is added after the first drag, so it records only the drags that timer
        // ticks dispatch again.
        view.addMouseMotionListener(new MouseAdapter() {
            public void mouseDragged(final MouseEvent e) {
                drags.add(e);
            }
        });
        // Calling the timer's listeners by hand runs exactly one tick without waiting for real
        // time.
        for (ActionListener l : host.timer.getActionListeners()) {
            l.actionPerformed(new ActionEvent(host.timer, 0, null));
        }
        // One tick scrolls the view point to (5, -2) and repeats the last drag at its original x
        // of 230.
        assertEquals(new Point2D.Double(5, -2), view.getViewPoint());
        assertEquals(1, drags.size());
        assertEquals(230, drags.get(0).getX());

        // A drag back inside the view stops the timer, and a drag at x -5 past the left edge
        // starts it again, until the button is released.
        view.dispatchEvent(mouse(view, MouseEvent.MOUSE_DRAGGED, 100, 50));
        assertFalse(host.timer.isRunning());
        view.dispatchEvent(mouse(view, MouseEvent.MOUSE_DRAGGED, -5, 50));
        assertTrue(host.timer.isRunning());
        view.dispatchEvent(mouse(view, MouseEvent.MOUSE_RELEASED, -5, 50));
        assertFalse(host.timer.isRunning());
    }
}
