package app.editor.util;

/**
 * A list of Comparable values kept in ascending order, linked both ways.
 */
public final class SortedEventTree {
  private TreeNode first;

  /**
   * Inserts the value after every entry that is not greater than it.
   */
  public TreeNode add(final Object value) {
    final TreeNode self = find(value);
    if (self != null) {
      return insertAfter(self, value);
    }
    final TreeNode n = new TreeNode(value);
    n.next = first;
    if (first != null) {
      first.previous = n;
    }
    first = n;
    return n;
  }

  /**
   * Returns the last entry whose value is not greater than the key, or null if there is none.
   */
  public TreeNode find(final Object key) {
    TreeNode found = null;
    for (TreeNode n = first; n != null && ((Comparable) n.value).compareTo(key) <= 0; n = n.next) {
      found = n;
    }
    return found;
  }

  /**
   * Inserts the value right after the given entry; the caller keeps the order.
   */
  public TreeNode insertAfter(final TreeNode node, final Object value) {
    final TreeNode n = new TreeNode(value);
    n.previous = node;
    n.next = node.next;
    if (node.next != null) {
      node.next.previous = n;
    }
    node.next = n;
    return n;
  }

  /**
   * Removes the entries from first to last, so that their neighbours meet.
   */
  public void link(final TreeNode from, final TreeNode to) {
    final TreeNode before = from.previous;
    final TreeNode after = to.next;
    if (before != null) {
      before.next = after;
    } else {
      first = after;
    }
    if (after != null) {
      after.previous = before;
    }
  }
}
