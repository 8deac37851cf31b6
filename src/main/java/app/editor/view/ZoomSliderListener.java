/*
 * Keeps a slider in step with the viewer's zoom. Each "Zoom" property change becomes a slider
 * value of 100 times the base-10 logarithm of the new zoom, clamped to the slider's range, with
 * the viewer's updating flag set around the update.
 */
package app.editor.view;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSlider;

/**
 * Package-private class for auto zoom slider.
 */
// Helper object that listens on the viewer for zoom
// level changes and updates our zoom slider if neccessary
class ZoomSliderListener implements PropertyChangeListener
{
  final private JSlider slider;
  final private GraphViewer viewer;

  public ZoomSliderListener( GraphViewer viewer, JSlider slider)
  {
    this.viewer = viewer;
    this.slider = slider;
  }

  public void propertyChange( final PropertyChangeEvent event )
  {
    if ( "Zoom".equals(event.getPropertyName()) )
    {
      // Zoom 10 gives 100; zoom 0.5 gives about -30.1, which the int cast below truncates to -30.
      final double zoom = ( Math.log( ( (Double)event.getNewValue() ).doubleValue() ) / Math.log( 10 ) ) * 100;

      if ( !GraphViewer.isUpdatingZoom(viewer) )
      {
        // While the flag is set, zoom events reaching this listener skip the slider update.
        GraphViewer.setUpdatingZoom(viewer, true);

        // A value equal to the maximum or minimum takes the clamping path and is set to that
        // bound.
        if ( zoom < slider.getMaximum() )
        {
          if ( zoom > slider.getMinimum() )
            {
              slider.setValue( (int)zoom );
            }
            else
            {
              slider.setValue( slider.getMinimum() );
            }
          }
          else
          {
            slider.setValue( slider.getMaximum() );
          }

          GraphViewer.setUpdatingZoom(viewer, false);
        }
      }
    }
  }
