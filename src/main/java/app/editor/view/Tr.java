package app.editor.view;

/**
 * Keys the Tr delegate of a realizer configuration.
 */
public interface Tr {
}
