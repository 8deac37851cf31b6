/*
 * Immutable holder of a NodeRealizerMap and an AssociatedData, each set once by the constructor;
 * either may be null.
 */
package app.editor.view;

final class ObjectPair {
  private final AssociatedData second;
  private final NodeRealizerMap first;

  public ObjectPair(final NodeRealizerMap first, final AssociatedData second) {
    this.first = first;
    this.second = second;
  }

  public NodeRealizerMap getFirst() {
    return first;
  }

  public AssociatedData getSecond() {
    return second;
  }
}
