package app.editor.view;

/**
 * Work done in parts.
 */
interface Iterator2 {
  /**
   * Does the next part of the work; tells whether all of it is done.
   */
  boolean isFinished();
}
