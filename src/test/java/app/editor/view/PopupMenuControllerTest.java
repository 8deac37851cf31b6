/*
 * Checks that PopupMenuController drops a popup only after it stays hidden through a pass of the
 * event queue. If the popup is hidden and shown again within one event-dispatch task, it is kept,
 * and a hide on its own clears getPopup only after a later queued task has run.
 */
package app.editor.view;

import static org.junit.Assert.*;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class PopupMenuControllerTest {
  @Test
  public void closedPopupEndsUnlessReopened() throws Exception {
    final JFrame frame = new JFrame();
    final JPopupMenu menu = new JPopupMenu();
    menu.add("item");
    final PopupMenuController c = new PopupMenuController();
    try {
      SwingUtilities.invokeAndWait(() -> {
        frame.setSize(200, 200);
        frame.setVisible(true);
        c.show(menu, frame.getContentPane(), 5, 5);
        menu.setVisible(false);
        c.show(menu, frame.getContentPane(), 5, 5);
      });
      // Running an empty task flushes any work the controller queued behind the hide, before the
      // popup is read.
      SwingUtilities.invokeAndWait(() -> { });
      assertSame(menu, c.getPopup());
      SwingUtilities.invokeAndWait(() -> {
        menu.setVisible(false);
        assertSame(menu, c.getPopup());
      });
      SwingUtilities.invokeAndWait(() -> { });
      assertNull(c.getPopup());
    } finally {
      // The frame is disposed on the event thread even if an assertion fails.
      SwingUtilities.invokeAndWait(frame::dispose);
    }
  }
}
