package app.editor.view;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks a list of items and selects the first one that is ready.
 */
public class SelectionHandler {

  private final List items = new ArrayList();

  private SelectableItem selectedItem;

  /**
   * Registers a SelectionChangeListener on each item and selects the first
   * ready one.
   */
  public SelectionHandler( final SelectableItem[] items )
  {
    final SelectionChangeListener listener = new SelectionChangeListener( this );
    for (int i = 0; i < items.length; i++) {
      this.items.add( items[i] );
      items[i].addListener( listener );
    }
    updateSelection();
  }

  /**
   * Selects the first ready item, or none if no item is ready.
   */
  public void updateSelection()
  {
    selectedItem = null;
    for (int i = 0; i < items.size(); i++) {
      final SelectableItem item = (SelectableItem)items.get( i );
      if (item.isReady()) {
        selectedItem = item;
        return;
      }
    }
  }

  public static SelectableItem getSelectedItem( final SelectionHandler handler )
  {
    return handler.selectedItem;
  }
}
