package o.data;

/**
 * Base of a data provider, which answers data for the objects it is asked about. A subclass gives
 * the answers.
 */
public abstract class DataProviderAdapter {
  public abstract boolean getBool(Object dataHolder);
}
