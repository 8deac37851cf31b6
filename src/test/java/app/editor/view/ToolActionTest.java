/*
 * Checks that ToolHost.createAction and ModeAction behave alike: performing either one looks up
 * the tool from the event through the host and calls invoke with code 2 and that tool. The stub
 * host uses the action command as the tool, so the tool received must equal "tool-" plus the
 * action's name.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import javax.swing.Action;
import org.junit.Test;

public class ToolActionTest {
  @Test
  public void actionsPassLookedUpToolWithCode2() {
    final Object[] got = new Object[2];
    ToolHost host = new ToolHost() {
      public void invoke(byte code, Object tool) { got[0] = code; got[1] = tool; }
      public Object lookupTool(ActionEvent e) { return e.getActionCommand(); }
    };
    for (Action a : new Action[] {ToolHost.createAction(host, "t"), new ModeAction(host, "m")}) {
      got[0] = got[1] = null;
      a.actionPerformed(new ActionEvent(this, 0, "tool-" + a.getValue(Action.NAME)));
      assertEquals((byte) 2, got[0]);
      assertEquals("tool-" + a.getValue(Action.NAME), got[1]);
    }
  }
}
