package app.editor.view;

/**
 * Immutable pair of a value and a count. Neither is checked, so the count may be zero or negative.
 */
final class ValueCount {
  private final int count;
  private final double value;

  /**
   * Creates a new <code>ValueCount</code> instance based on the specified
   * parameters.
   */
  ValueCount(double value, int count) {
    this.count = count;
    this.value = value;
  }
  


  /**
   * Gets the value of this <code>ValueCount</code>.
   */
  public double getValue() {
    return value;
  }

  /**
   * Gets the count of this <code>ValueCount</code>.
   */
  public int getCount() {
    return count;
  }
}
