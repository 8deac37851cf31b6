/*
 * Tests the registry of named realizer configurations. Each delegate is stored and returned under
 * its exact key interface. setConfig runs the TM delegate, then configurationApplied and refresh,
 * but only when the realizer's configuration changes, and a copy shares that configuration.
 * getConfigNames is a live, unmodifiable view.
 */
package app.editor.view;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;

public class ConfigRegistryTest {
  static final Class[] KEYS = {di.class, Tr.class, ve.class, wp.class, cK.class, bC.class, _9.class,
      bD.class, wI.class, og.class, _A.class, o.b.o.Y.class, TQ.class, TM.class, tZ.class, TO.class, vB.class};

  /**
   * Builds a dynamic proxy for each key interface that answers null to every call, giving distinct
   * objects that lookups can be compared against by identity.
   */
  static Map proxies(final Class[] keys) {
    final Map m = new HashMap();
    for (final Class k : keys) {
      m.put(k, Proxy.newProxyInstance(k.getClassLoader(), new Class[] {k}, (p, x, a) -> null));
    }
    return m;
  }

  static class Logged extends ConfigurableNodeRealizer {
    final StringBuilder log = new StringBuilder();
    protected void configurationApplied() { log.append('a'); }
    protected void refresh() { log.append('r'); }
  }

  final ConfigRegistry reg = new ConfigRegistry(new Marker());

  @Test
  public void valuesAreKeyedByExactDelegateClass() {
    final Map m = proxies(KEYS);
    reg.addConfig("a", m);
    for (final Class k : KEYS) {
      assertSame(k.getName(), m.get(k), reg.getConfigValue("a", k));
    }
    // The proxy's own class is not a key, so looking it up returns null even though it implements
    // TQ.
    assertNull(reg.getConfigValue("a", m.get(TQ.class).getClass()));
    assertNull(reg.getConfigValue("b", TQ.class));
  }

  @Test
  public void setConfigAppliesOnlyOnChange() {
    final Logged r = new Logged();
    final Map m = reg.createMap();
    m.put(TM.class, (TM) x -> ((Logged) x).log.append('c'));
    reg.addConfig("a", m);
    reg.addConfig("b", reg.createMap());
    reg.setConfig(r, "a");
    reg.setConfig(r, "a");
    // "c", "a", "r": the TM delegate runs before configurationApplied and refresh, and the
    // repeated setConfig with the same name logs nothing.
    assertEquals("car", r.log.toString());
    assertSame(r.configuration, ((ConfigurableNodeRealizer) r.copy()).configuration);
    reg.setConfig(r, "b");
    assertEquals("carar", r.log.toString());
    try {
      reg.setConfig(r, "c");
      fail();
    } catch (IllegalArgumentException e) {
      // An unknown name throws before anything is run on the realizer.
      assertEquals("carar", r.log.toString());
    }
  }

  @Test
  public void namesAreALiveReadOnlyView() {
    final Set names = reg.getConfigNames();
    reg.addConfig("a", reg.createMap());
    reg.addConfig("b", reg.createMap());
    reg.removeConfig("a");
    // The set was taken before any addConfig, yet it shows the later adds and the remove.
    assertEquals(Collections.singleton("b"), names);
    try {
      names.clear();
      fail();
    } catch (UnsupportedOperationException e) {
      assertEquals(1, names.size());
    }
  }
}
