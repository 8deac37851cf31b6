/*
 * Keeps named RealizerConfiguration objects, each built from a map that holds delegate objects
 * keyed by their class. addConfig builds a configuration through createConfig and stores it by
 * name, and getConfigValue reads one delegate back by its class. setConfig gives a realizer a
 * registered configuration, and applyConfig lets that configuration's TM delegate configure the
 * realizer before the realizer refreshes. configNames is a live view of the names in configs, so
 * it reflects every later add and remove.
 */
package app.editor.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {

	private final RealizerConfiguration defaultConfig;

	/**
	 * Maps each configuration name to its RealizerConfiguration; a put under a name already
	 * present replaces the earlier entry.
	 */
	Map configs;

	/**
	 * Unmodifiable view of the key set of configs, made once in the constructor rather than
	 * copied, so it always matches the current names.
	 */
	Set configNames;

	/**
	 * Returns a new, empty, mutable HashMap on each call, of the kind addConfig reads delegates
	 * from.
	 */
	public Map createMap() {
		return new HashMap();

	}

	/**
	 * A delegate class missing from adhocConfigs leaves that delegate null. Realizers that already
	 * hold a replaced configuration keep a reference to the old object.
	 */
	public void addConfig(String configName, Map adhocConfigs) {
		final RealizerConfiguration c = createConfig(configName, adhocConfigs);
		configs.put(configName, c);

	}

	/**
	 * Returns null for an unknown name, for a class not in this list, or for a delegate that was
	 * never supplied. Classes are compared by identity, so a subclass does not match. For example,
	 * getConfigValue("x", TM.class) returns the tmDelegate of configuration "x".
	 */
	public Object getConfigValue(String configName, Class c) {
		final RealizerConfiguration cc = (RealizerConfiguration)configs.get(configName);
		if (cc == null) {
			return null;

		}
		if (c == di.class) {
			return cc.diDelegate;

		}
		if (c == Tr.class) {
			return cc.trDelegate;

		}
		if (c == ve.class) {
			return cc.veDelegate;

		}
		if (c == wp.class) {
			return cc.wpDelegate;

		}
		if (c == cK.class) {
			return cc.cKDelegate;

		}
		if (c == bC.class) {
			return cc.bCDelegate;

		}
		if (c == _9.class) {
			return cc._9Delegate;

		}
		if (c == bD.class) {
			return cc.bDDelegate;

		}
		if (c == wI.class) {
			return cc.wIDelegate;

		}
		if (c == og.class) {
			return cc.ogDelegate;

		}
		if (c == _A.class) {
			return cc._ADelegate;

		}
		if (c == o.b.o.Y.class) {
			return cc.yDelegate;

		}
		if (c == TQ.class) {
			return cc.tqDelegate;

		}
		if (c == TM.class) {
			return cc.tmDelegate;

		}
		if (c == tZ.class) {
			return cc.tZDelegate;

		}
		if (c == TO.class) {
			return cc.toDelegate;

		}
		if (c == vB.class) {
			return cc.vBDelegate;

		}

		return null;

	}

	/**
	 * Returns the default configuration.
	 */
	RealizerConfiguration getDefaultConfig() {
		return defaultConfig;

	}

	/**
	 * Returns the configuration registered under the given name.
	 */
	RealizerConfiguration getConfig(final String name) {
		final RealizerConfiguration cc = (RealizerConfiguration)configs.get(name);
		if (cc == null) {
			// Unlike getConfigValue, an unknown name is an error here rather than a null result.
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name
					+ "\"");

		}
		return cc;

	}

	public void setConfig(final ConfigurableNodeRealizer realizer, final String configName) {
		final RealizerConfiguration cc = getConfig(configName);
		// The identity check skips applyConfig when the realizer already holds this exact object,
		// so the TM delegate and the refresh do not run a second time.
		if (realizer.configuration != cc) {
			realizer.configuration = cc;

			applyConfig(realizer);

		}

	}

	public Set getConfigNames() {

		// The set cannot be modified through this view; adding to it throws
		// UnsupportedOperationException.
		return configNames;

	}

	public void removeConfig(final String configName) {

		// Removing an unknown name does nothing, and realizers that already hold the removed
		// configuration keep it.
		configs.remove(configName);

	}

	/**
	 * Lets the configured <code>TM</code> delegate, if any, configure the
	 * specified realizer and then refreshes the realizer.
	 */
	static void applyConfig(final ConfigurableNodeRealizer realizer) {
		// realizer.configuration must be non-null here, or this line throws NullPointerException;
		// only the TM delegate takes part in applying.
		TM delegate = realizer.configuration.tmDelegate;
		if (delegate != null) {
			delegate.configure(realizer);

		}

		// These two calls run even when there is no TM delegate.
		realizer.configurationApplied();
		realizer.refresh();

	}

	/**
	 * Assigns a new configuration with the specified name, built from the
	 * specified adhoc configurations, to the realizer and applies it.
	 * 
	 * @see #createConfig(String, Map)
	 * @see #applyConfig(ConfigurableNodeRealizer)
	 */
	static void initConfig(final ConfigurableNodeRealizer realizer, final String configName, final Map adhocConfigs) {

		// The configuration built here is not stored in configs, so getConfig cannot find it by
		// name.
		realizer.configuration = createConfig(configName, adhocConfigs);
		applyConfig(realizer);

	}

	/**
	 * Returns a new configuration with the specified name whose delegates are
	 * looked up by their class in the specified adhoc configurations.
	 */
	private static RealizerConfiguration createConfig(final String configName, final Map adhocConfigs) {
		final RealizerConfiguration cc = new RealizerConfiguration(configName);
		// A null adhocConfigs throws NullPointerException here. A value whose type does not fit
		// its class key throws ClassCastException.
		cc.diDelegate = (di)adhocConfigs.get(di.class);
		cc.trDelegate = (Tr)adhocConfigs.get(Tr.class);
		cc.veDelegate = (ve)adhocConfigs.get(ve.class);
		cc.wpDelegate = (wp)adhocConfigs.get(wp.class);
		cc.cKDelegate = (cK)adhocConfigs.get(cK.class);
		cc.bCDelegate = (bC)adhocConfigs.get(bC.class);
		cc._9Delegate = (_9)adhocConfigs.get(_9.class);
		cc.bDDelegate = (bD)adhocConfigs.get(bD.class);
		cc.wIDelegate = (wI)adhocConfigs.get(wI.class);
		cc.ogDelegate = (og)adhocConfigs.get(og.class);
		cc._ADelegate = (_A)adhocConfigs.get(_A.class);
		cc.yDelegate = (o.b.o.Y)adhocConfigs.get(o.b.o.Y.class);
		cc.tqDelegate = (TQ)adhocConfigs.get(TQ.class);
		cc.tmDelegate = (TM)adhocConfigs.get(TM.class);
		cc.tZDelegate = (tZ)adhocConfigs.get(tZ.class);
		cc.toDelegate = (TO)adhocConfigs.get(TO.class);
		cc.vBDelegate = (vB)adhocConfigs.get(vB.class);
		return cc;

	}

	private ConfigRegistry() {
		// The default configuration is not put into configs, so "DEFAULT" is not among configNames
		// unless it is added.
		defaultConfig = new RealizerConfiguration("DEFAULT");
		configs = new HashMap();
		// Must run after configs is assigned, since the view wraps that map's key set.
		configNames = Collections.unmodifiableSet(configs.keySet());

	}

	ConfigRegistry(final Marker access) {
		this();

	}

}
