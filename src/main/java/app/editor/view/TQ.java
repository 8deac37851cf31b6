package app.editor.view;

/**
 * Keys the TQ delegate of a realizer configuration.
 */
public interface TQ {
}
