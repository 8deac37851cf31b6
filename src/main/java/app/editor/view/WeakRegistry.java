/*
 * Holds a WeakHashMap; getCache and cacheOf both return that same live map, not a copy.
 */
package app.editor.view;

import java.util.Map;
import java.util.WeakHashMap;

class WeakRegistry {

	private WeakHashMap cache;

	public Map getCache() {
		return cache;

	}

	static WeakHashMap cacheOf(final WeakRegistry registry) {
		return registry.cache;

	}

	private WeakRegistry() {
		cache = new WeakHashMap();

	}

	WeakRegistry(final Marker access) {
		this();

	}

}
