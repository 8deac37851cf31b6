package app.editor.view;

/**
 * Keys the _A delegate of a realizer configuration.
 */
public interface _A {
}
