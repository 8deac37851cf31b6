package app.editor.view;

/**
 * Keys the delegate of a realizer configuration that configures a realizer when it is applied.
 */
public interface TM {
  void configure(ConfigurableNodeRealizer realizer);
}
