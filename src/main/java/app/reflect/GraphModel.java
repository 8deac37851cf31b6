package app.reflect;

import java.util.HashMap;
import java.util.Map;

/**
 * The values of a graph's items, each item's value for each ModelValue.
 */
public class GraphModel {
  private final Map values = new HashMap();

  public void setValue(final Object item, final ModelValue value, final Object data) {
    Map map = (Map) values.get(item);
    if (map == null) {
      map = new HashMap();
      values.put(item, map);
    }
    map.put(value, data);
  }

  /**
   * Returns the item's value, null if it has none.
   */
  public Object getValue(final Object item, final ModelValue value) {
    final Map map = (Map) values.get(item);
    return map == null ? null : map.get(value);
  }
}
