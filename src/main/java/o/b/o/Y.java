package o.b.o;

/**
 * Keys the Y delegate of a realizer configuration.
 */
public interface Y {
}
