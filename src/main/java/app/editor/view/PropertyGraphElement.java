/*
 * Adds a string-keyed map of arbitrary values to an edge element; setting a key again replaces its
 * value, and an unset key reads as null.
 */
package app.editor.view;

import java.awt.Shape;
import java.util.HashMap;
import java.util.Map;

/**
 * An edge realizer with named properties.
 */
public class PropertyGraphElement extends GraphElement {
  private final Map properties = new HashMap();

  public PropertyGraphElement(final Shape path) {
    super(path);
  }

  public Object getProperty(final String key) {
    return properties.get(key);
  }

  public void setProperty(final String key, final Object value) {
    properties.put(key, value);
  }
}
