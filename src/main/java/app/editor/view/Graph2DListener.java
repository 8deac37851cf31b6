package app.editor.view;

/**
 * A listener that receives GraphEvents.
 */
public interface Graph2DListener {
  /**
   * Called whenever a GraphEvent occurs.
   */
  void onGraph2DEvent( GraphEvent ev );
}
