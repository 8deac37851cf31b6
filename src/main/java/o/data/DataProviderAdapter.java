package o.data;

/**
 * Base of a data provider, which answers data for the objects it is asked about. It answers nothing
 * itself: a subclass overrides what it provides.
 */
public abstract class DataProviderAdapter {
  public boolean getBool(final Object dataHolder) {
    throw new UnsupportedOperationException("getBool");
  }
}
