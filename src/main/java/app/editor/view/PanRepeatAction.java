package app.editor.view;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

/**
 * Helper action for repeated panning of the view in a fixed direction.
 */
class PanRepeatAction extends AbstractAction
{
  final Timer timer;
  private final GraphViewer viewer;
  private final byte direction;

  /**
   * Creates a new instance with the given direction and icon.
   */
  public PanRepeatAction( final GraphViewer viewer, byte direction, Icon icon )
  {
    this.viewer = viewer;
    this.direction = direction;

    if ( null != icon )
    {
      putValue( Action.SMALL_ICON, icon );
    }

    // direction codes: 1 up, 4 right, 8 left, anything else down
    switch ( direction )
    {
      case 1:
        putValue( Action.SHORT_DESCRIPTION, "Navigate Up" );
        break;
      case 4:
        putValue( Action.SHORT_DESCRIPTION, "Navigate Right" );
        break;
      default:
        putValue( Action.SHORT_DESCRIPTION, "Navigate Down" );
        break;
      case 8:
        putValue( Action.SHORT_DESCRIPTION, "Navigate Left" );
        break;
    }

    // Fires every 30 ms after an initial 300 ms delay, so holding a control pans continuously. The
    // owner starts and stops the timer through getTimer().
    this.timer = new Timer( 30, this );
    timer.setRepeats(true);
    timer.setInitialDelay(300);
  }

  /**
   * Performs the actual panning.
   */
  public void actionPerformed( ActionEvent e )
  {
    final Point2D wCenter = viewer.view.getViewCenter();
    double wdX = 0, wdY = 0;

    final double step = viewer.getPanStep();

    // Same mapping as the constructor: any code other than 1, 4 or 8 pans down (positive y).
    switch ( direction )
    {
      case 1:
        wdY = -step;
        break;
      case 4:
        wdX = step;
        break;
      default:
        wdY = step;
        break;
      case 8:
        wdX = -step;
        break;
    }

    // Dividing by the zoom keeps the on-screen distance constant. For example, a step of 20 at
    // zoom 2 moves the center by 10 world units.
    if ( GraphViewer.isPanScaled( viewer ) )
    {
      wdX /= viewer.view.getZoom();
      wdY /= viewer.view.getZoom();
    }

    viewer.view.setCenter( wCenter.getX() + wdX, wCenter.getY() + wdY );
    viewer.view.updateView();
  }

  /**
   * Returns the direction.
   */
  public byte getDirection()
  {
    return direction;
  }

  /**
   * Returns the timer.
   */
  public Timer getTimer()
  {
    return timer;
  }
}
