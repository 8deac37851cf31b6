package app.editor.view;

/**
 * A named realizer configuration: one delegate per delegate class, null where none is set.
 */
class RealizerConfiguration {
  final String name;
  di diDelegate;
  Tr trDelegate;
  ve veDelegate;
  wp wpDelegate;
  cK cKDelegate;
  bC bCDelegate;
  _9 _9Delegate;
  bD bDDelegate;
  wI wIDelegate;
  og ogDelegate;
  _A _ADelegate;
  o.b.o.Y yDelegate;
  TQ tqDelegate;
  TM tmDelegate;
  tZ tZDelegate;
  TO toDelegate;
  vB vBDelegate;

  RealizerConfiguration(final String name) {
    this.name = name;
  }
}
