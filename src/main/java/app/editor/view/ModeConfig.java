package app.editor.view;

/**
 * A named EditorMode configuration: one handler per handler interface, null where none is set.
 */
class ModeConfig {
  final String name;
  vK vKHandler;
  wz wzHandler;
  Ti tiHandler;
  bz bzHandler;
  lt ltHandler;
  PathCalculator pathCalculator;
  lz lzHandler;
  T3 t3Handler;
  P9 p9Handler;
  v8 v8Handler;
  BendHandler bendHandler;
  bZ bZHandler;
  TE teHandler;
  lM lMHandler;
  om omHandler;
  dC dCHandler;

  ModeConfig(final String name) {
    this.name = name;
  }
}
