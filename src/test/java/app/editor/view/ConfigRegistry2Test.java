/*
 * Tests the registry of named EditorMode configurations. A configuration must carry both a
 * PathCalculator and a BendHandler, and each handler is found by its exact key interface. Applying
 * a configuration runs its lM handler and then configurationChanged, but only when the mode's
 * configuration changes. defaultHandlers builds a new map on each call.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class ConfigRegistry2Test {
  /**
   * Sixteen key interfaces; ConfigRegistryTest.proxies gives each a distinct proxy, so every
   * lookup can be checked by identity.
   */
  static final Class[] KEYS = {vK.class, wz.class, Ti.class, bz.class, lt.class, PathCalculator.class, lz.class,
      T3.class, P9.class, v8.class, BendHandler.class, bZ.class, TE.class, lM.class, om.class, dC.class};

  /**
   * Logs 'c' on each configurationChanged, so the test sees it come after the lM handler's 'm'.
   */
  static class Logged extends EditorMode {
    final StringBuilder log = new StringBuilder();
    protected void configurationChanged() { log.append('c'); }
  }

  final ConfigRegistry2 reg = new ConfigRegistry2();

  @Test
  public void registerNeedsPathCalculatorAndBendHandler() {
    reg.register("a", reg.defaultHandlers());
    final Object old = reg.lookup("a", BendHandler.class);
    assertTrue(old instanceof DefaultBendHandler);
    for (final Class k : new Class[] {PathCalculator.class, BendHandler.class}) {
      final Map m = reg.defaultHandlers();
      m.remove(k);
      try {
        reg.register("a", m);
        fail();
      } catch (IllegalArgumentException e) {
        // A rejected map must leave the earlier registration of "a" in place, so the first
        // BendHandler is still returned.
        assertSame(old, reg.lookup("a", BendHandler.class));
      }
    }
    reg.unregister("a");
    assertTrue(reg.getConfigNames().isEmpty());
  }

  @Test
  public void lookupPerHandlerType() {
    final Map m = ConfigRegistryTest.proxies(KEYS);
    reg.register("a", m);
    for (final Class k : KEYS) {
      assertSame(k.getName(), m.get(k), reg.lookup("a", k));
    }
    assertNull(reg.lookup("a", DefaultBendHandler.class));
    assertNull(reg.lookup("b", BendHandler.class));
  }

  @Test
  public void applyConfigRunsOncePerNewConfig() {
    final Logged mode = new Logged();
    final Map m = reg.defaultHandlers();
    m.put(lM.class, (lM) x -> ((Logged) x).log.append('m'));
    reg.register("a", m);
    reg.applyConfig(mode, "a");
    reg.applyConfig(mode, "a");
    // The second apply of the same configuration adds nothing to the log.
    assertEquals("mc", mode.log.toString());
    // Registering "a" again, even with the same map, makes the next apply run once more.
    reg.register("a", m);
    reg.applyConfig(mode, "a");
    assertEquals("mcmc", mode.log.toString());
    try {
      reg.applyConfig(mode, "b");
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("mcmc", mode.log.toString());
    }
  }

  @Test
  public void defaultHandlersIsAFreshMap() {
    final Map m = reg.defaultHandlers();
    m.clear();
    // Both entries are needed: the first test shows that removing either PathCalculator or
    // BendHandler makes register fail.
    assertEquals(2, reg.defaultHandlers().size());
    assertNotSame(reg.defaultHandlers().get(BendHandler.class), reg.defaultHandlers().get(BendHandler.class));
  }
}
