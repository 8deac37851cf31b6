/*
 * Builds a panel of zoom, pan and slider controls that act on a single Viewport. Buttons perform
 * their action once per click and run the action's timer while held. The slider maps zoom on a
 * base-10 logarithmic scale, and the shared updatingZoom flag stops slider and view updates from
 * echoing each other.
 */
package app.editor.view;

import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The navigation control of one Viewport: zoom in/out buttons, four pan buttons and a zoom slider.
 * A held button repeats its action while it is pressed.
 */
public class GraphViewer extends JPanel {
  final Viewport view;
  /**
   * The zoom limits set the slider's range.
   */
  private final double minZoom = 0.1;
  private final double maxZoom = 10;
  private final double panStep = 20;
  private boolean panScaled = true;
  private boolean updatingZoom;

  public GraphViewer(final Viewport view) {
    this.view = view;
    // Factors 1.25 and 0.8 are reciprocals, so one zoom in followed by one zoom out gives back the
    // previous zoom.
    final ZoomAction zoomIn = new ZoomAction(this, 1.25, null);
    add(createButton("+", zoomIn, zoomIn.repeatTimer));
    final ZoomAction zoomOut = new ZoomAction(this, 0.8, null);
    add(createButton("-", zoomOut, zoomOut.repeatTimer));
    // Each direction code is paired by index with the button label at the same position.
    final byte[] directions = {1, 8, 4, 2};
    final String[] labels = {"^", "<", ">", "v"};
    for (int i = 0; i < directions.length; i++) {
      final PanRepeatAction pan = new PanRepeatAction(this, directions[i], null);
      add(createButton(labels[i], pan, pan.getTimer()));
    }

    // Range is -100 to 100 (zoom 0.1 to 10), starting at 0, which stands for zoom 1.
    final JSlider slider = new JSlider(JSlider.VERTICAL, toSlider(minZoom), toSlider(maxZoom), 0);
    final ZoomSliderListener sliderListener = new ZoomSliderListener(this, slider);
    // A synthetic Zoom event gives the listener the view's current zoom before it is registered,
    // so the slider starts in step with the view.
    sliderListener.propertyChange(new PropertyChangeEvent(view, "Zoom", null, new Double(view.getZoom())));
    slider.addChangeListener(new ChangeListener() {
      public void stateChanged(final ChangeEvent e) {
        // The flag is set while the slider drives the zoom, so the view's resulting zoom change is
        // not pushed back into the slider; for example, value 50 sets zoom 10^0.5, about 3.16.
        if (!updatingZoom) {
          updatingZoom = true;
          view.setZoom(Math.pow(10, slider.getValue() / 100.0));
          view.updateView();
          updatingZoom = false;
        }
      }
    });
    view.addPropertyChangeListener(sliderListener);
    add(slider);
  }

  private static int toSlider(final double zoom) {
    // Slider value is 100 times log10 of zoom; for example, zoom 2 gives 30.1, rounded to 30.
    return (int) Math.round(Math.log(zoom) / Math.log(10) * 100);
  }

  /**
   * Creates a button that performs the action once when clicked and runs the timer while held.
   */
  private static AbstractButton createButton(final String text, final Action action, final Timer timer) {
    final JButton button = new JButton(action);
    button.setText(text);
    button.getModel().addChangeListener(new ChangeListener() {
      public void stateChanged(final ChangeEvent e) {
        final ButtonModel model = (ButtonModel) e.getSource();
        // Pressed and armed means the pointer is still over the held button; releasing it or
        // moving off stops the timer.
        if (model.isPressed() && model.isArmed()) {
          if (!timer.isRunning()) {
            timer.start();
          }
        } else {
          timer.stop();
        }
      }
    });
    return button;
  }

  public double getMinZoom() {
    return minZoom;
  }

  public double getMaxZoom() {
    return maxZoom;
  }

  public double getPanStep() {
    return panStep;
  }

  /**
   * Sets whether a pan step is divided by the zoom, so that it is the same distance on screen.
   */
  public void setPanScaled(final boolean panScaled) {
    this.panScaled = panScaled;
  }

  static boolean isPanScaled(final GraphViewer viewer) {
    return viewer.panScaled;
  }

  static boolean isUpdatingZoom(final GraphViewer viewer) {
    return viewer.updatingZoom;
  }

  static void setUpdatingZoom(final GraphViewer viewer, final boolean updating) {
    viewer.updatingZoom = updating;
  }
}
