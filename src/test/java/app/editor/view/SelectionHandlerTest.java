/*
 * A stub item's stop() clears its ready flag and notifies its one listener. The test uses this to
 * show that SelectionHandler drops an item that stops being ready, removes its listener, and, if
 * that item was selected, moves on to the next ready item in the array.
 */
package app.editor.view;

import static org.junit.Assert.*;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.junit.Test;

public class SelectionHandlerTest {
  static class Item implements SelectableItem {
    boolean ready = true;
    ChangeListener listener;
    public boolean isReady() { return ready; }
    public void addListener(ChangeListener l) { listener = l; }
    public void removeListener(ChangeListener l) { if (listener == l) listener = null; }
    /**
     * stop() needs a registered listener and fails if none was added.
     */
    void stop() { ready = false; listener.stateChanged(new ChangeEvent(this)); }
  }

  @Test
  public void unreadyItemIsDroppedAndSelectionMovesOn() {
    Item a = new Item(), b = new Item(), c = new Item();
    SelectionHandler h = new SelectionHandler(new SelectableItem[] {a, b, c});
    assertSame(a, SelectionHandler.getSelectedItem(h));
    // Stopping b, which is not selected, unregisters it but keeps a selected.
    b.stop();
    assertNull(b.listener);
    assertSame(a, SelectionHandler.getSelectedItem(h));
    a.stop();
    assertNull(a.listener);
    assertSame(c, SelectionHandler.getSelectedItem(h));
  }
}
