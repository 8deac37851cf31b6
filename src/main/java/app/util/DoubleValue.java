package app.util;

/**
 * A mutable double value.
 */
public interface DoubleValue {
    double getValue();

    void setValue(double v);
}
