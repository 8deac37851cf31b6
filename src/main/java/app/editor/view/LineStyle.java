package app.editor.view;

import java.awt.BasicStroke;
import java.util.HashMap;
import java.util.Map;

/**
 * A stroke with a type: 0 solid, 1 dashed, 2 dotted, 127 a custom style copied from a
 * BasicStroke. {@link #getInstance} shares one style per width and type.
 */
public class LineStyle extends BasicStroke {
  public static final byte CUSTOM = 127;

  /** Dash pattern of each shared type, in multiples of the width. */
  private static final float[][] DASHES = {null, {4, 2}, {1, 1}};
  private static final Map shared = new HashMap();

  private final byte type;

  /**
   * A custom style (type 127) with the settings of the given stroke.
   */
  public LineStyle(final BasicStroke s) {
    super(s.getLineWidth(), s.getEndCap(), s.getLineJoin(), s.getMiterLimit(), s.getDashArray(),
        s.getDashPhase());
    type = CUSTOM;
  }

  private LineStyle(final int width, final float[] dash, final byte type) {
    super(width, CAP_BUTT, JOIN_MITER, 10, dash, 0);
    this.type = type;
  }

  public byte getType() {
    return type;
  }

  public static synchronized LineStyle getInstance(final int width, final byte type) {
    final Integer key = Integer.valueOf(width * 128 + type);
    LineStyle ls = (LineStyle) shared.get(key);
    if (ls == null) {
      final float[] pattern = DASHES[type];
      float[] dash = null;
      if (pattern != null) {
        dash = new float[pattern.length];
        for (int i = 0; i < dash.length; i++) {
          dash[i] = pattern[i] * width;
        }
      }
      ls = new LineStyle(width, dash, type);
      shared.put(key, ls);
    }
    return ls;
  }
}
