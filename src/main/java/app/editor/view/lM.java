package app.editor.view;

/**
 * Keys the handler of an EditorMode configuration that configures a mode when it is applied.
 */
public interface lM {
  void configure(EditorMode mode);
}
