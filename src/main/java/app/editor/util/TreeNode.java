package app.editor.util;

/**
 * An entry of a SortedEventTree, linked to its neighbours.
 */
public final class TreeNode {
  final Object value;
  TreeNode next;
  TreeNode previous;

  TreeNode(final Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  public TreeNode getNext() {
    return next;
  }

  public TreeNode getPrevious() {
    return previous;
  }
}
