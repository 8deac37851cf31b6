package app.editor.util;

import java.util.Arrays;
import java.util.List;

/**
 * Creates the records that identify the nodes a snap line belongs to. Records of the same nodes
 * and direction are equal.
 */
public final class SnapLineFactory {
  private SnapLineFactory() {
  }

  public static List create(final Object node, final Boolean horizontal) {
    return Arrays.asList(new Object[] {node, horizontal});
  }

  public static List createPair(final Object first, final Object second, final Boolean horizontal) {
    return Arrays.asList(new Object[] {first, second, horizontal});
  }
}
