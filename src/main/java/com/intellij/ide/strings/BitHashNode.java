package com.intellij.ide.strings;

/**
 * Stand-in written only so that StringDecryptor compiles. Its string tables are empty in these
 * sources, so nothing is decoded; this class holds no table and no decoder.
 */
public final class BitHashNode {
  private final long seed;

  private BitHashNode(final long seed) {
    this.seed = seed;
  }

  public static BitHashNode create(final long a, final long b, final Object parent) {
    return new BitHashNode(a ^ b);
  }

  public long hash(final long value) {
    return seed ^ value;
  }
}
