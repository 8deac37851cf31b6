package app.editor.view;

/**
 * An editing mode configured through the shared ConfigRegistry2; a new one holds the
 * registry's default configuration.
 */
public class EditorMode {
  private static final ConfigRegistry2 REGISTRY = new ConfigRegistry2();

  private ModeConfig config = REGISTRY.getDefaultConfig();

  /**
   * Returns the registry whose configurations modes take.
   */
  public static ConfigRegistry2 getConfigRegistry() {
    return REGISTRY;
  }

  static ModeConfig getConfig(final EditorMode mode) {
    return mode.config;
  }

  static void setConfig(final EditorMode mode, final ModeConfig config) {
    mode.config = config;
  }

  /**
   * Called after a new configuration has been set and its lM handler has run. Does nothing
   * here; subclasses take over the new handlers.
   */
  protected void configurationChanged() {
  }
}
