package app.editor.view;

/**
 * Keys the _9 delegate of a realizer configuration.
 */
public interface _9 {
}
