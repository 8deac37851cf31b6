package app.editor.view;

/**
 * Keys the Ti handler of an EditorMode configuration.
 */
public interface Ti {
}
