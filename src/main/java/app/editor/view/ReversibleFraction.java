/*
 * Stores a double that setValue keeps as given when reversed is true and as its complement
 * otherwise, so setting 0.25 stores 0.25 or 0.75. It starts at 0.0 or 1.0 respectively.
 */
package app.editor.view;

final class ReversibleFraction implements app.util.DoubleValue {
    private final boolean reversed;
    private double value;

    public ReversibleFraction(final boolean reversed) {
        super();
        this.reversed = reversed;
        this.value = reversed ? 0.0 : 1.0;
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public void setValue(final double v) {
        this.value = (this.reversed) ? v : (1.0 - v);
    }
}
