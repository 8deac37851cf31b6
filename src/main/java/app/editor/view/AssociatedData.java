package app.editor.view;

/**
 * Data that goes with a graph; an ObjectPair holds the two together.
 */
final class AssociatedData {
}
