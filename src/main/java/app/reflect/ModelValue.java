package app.reflect;

/**
 * Identifies a value that a GraphModel holds for its items; values are told apart by identity.
 */
public final class ModelValue {
}
