package app.editor.view;

/**
 * A NodeRealizer with a configuration from the shared ConfigRegistry; a new one holds the
 * registry's default configuration.
 */
public class ConfigurableNodeRealizer extends NodeRealizer {
  private static final ConfigRegistry REGISTRY = new ConfigRegistry(new Marker());

  RealizerConfiguration configuration = REGISTRY.getDefaultConfig();

  /**
   * Returns the registry whose configurations realizers of this type take.
   */
  public static ConfigRegistry getConfigRegistry() {
    return REGISTRY;
  }

  /**
   * A copy holds the same configuration; its look already carries what the delegate set.
   */
  protected NodeRealizer createCopy() {
    final ConfigurableNodeRealizer copy = new ConfigurableNodeRealizer();
    copy.configuration = configuration;
    return copy;
  }

  /**
   * Called once a new configuration has been set and its delegate has run. Does nothing here;
   * subclasses that derive state from the configuration take it over here.
   */
  protected void configurationApplied() {
  }

  /**
   * Called after configurationApplied so that the views of this realizer's graph show its new
   * configuration.
   */
  protected void refresh() {
    if (getGraph() != null) {
      getGraph().updateViews();
    }
  }
}
