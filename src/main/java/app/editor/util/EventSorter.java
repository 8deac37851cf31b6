package app.editor.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts sweep events; a null comparator sorts by their natural order. Equal events keep their order.
 */
public final class EventSorter {
  private EventSorter() {
  }

  public static void sort(final List list, final Comparator comparator) {
    Collections.sort(list, comparator);
  }
}
