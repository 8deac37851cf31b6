package app.editor.view;

import javax.swing.event.ChangeListener;

/**
 * An item that a SelectionHandler can select while it is ready. It tells its
 * listeners when its state changes.
 */
public interface SelectableItem {
  boolean isReady();

  void addListener( ChangeListener listener );

  void removeListener( ChangeListener listener );
}
