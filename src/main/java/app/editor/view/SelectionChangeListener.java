package app.editor.view;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The ChangeListener used by the SelectionHandler.
 */
final class SelectionChangeListener implements ChangeListener {

  private final SelectionHandler selectionHandler;

  SelectionChangeListener( final SelectionHandler selectionHandler )
  {
    this.selectionHandler = selectionHandler;
  }

  /**
   * Unregisters from items that are no longer ready and updates the
   * selection if the selected item is affected.
   */
  public void stateChanged( final ChangeEvent e )
  {
    final SelectableItem source = (SelectableItem)e.getSource();
    // The listener detaches once an item stops being ready. The selection is recomputed only when
    // that item is the currently selected one.
    if (!source.isReady()) {
      source.removeListener( this );
      if ( source == SelectionHandler.getSelectedItem( selectionHandler ) ) {
        if ( !SelectionHandler.getSelectedItem( selectionHandler ).isReady() ) {
          selectionHandler.updateSelection();
        }
      }
    }
  }
}
