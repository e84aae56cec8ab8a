/*
 * Rewrites an nb4 format so its MIME type becomes application/x-media3-cues when enabled and the
 * converter accepts it; otherwise it returns the format unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class SubtitleCueConverter implements kx4 {

  public static final int[] SUPPORTED_TYPES = {};
  public boolean enabled;
  public int flags;
  public lib converter;
  public final boolean forced;
  public final int roleFlags;

  /**
   * This constructor uses roleFlags 0 and forced true, then sets flags to 3; the two-argument
   * constructor leaves flags at 0.
   */
  public SubtitleCueConverter() {
    this(0, true);
    this.flags = 3;
  }

  public SubtitleCueConverter(int roleFlags, boolean forced) {
    this.roleFlags = roleFlags;
    this.forced = forced;
    this.converter = new wr2();
  }

  public static void addIfSupported(ArrayList<Integer> types, int type) {
    if (dm5.indexOf(SUPPORTED_TYPES, type) != -1 && !types.contains(Integer.valueOf(type))) {
      types.add(Integer.valueOf(type));
    }
  }

  public final nb4 withCueMimeType(nb4 cue) {
    // Both conditions must hold. enabled defaults to false and neither constructor sets it, so a
    // new instance returns every format as is until enabled is set.
    if (enabled && converter.e(cue)) {
      mb4 formatBuilder = cue.a();
      String extra = cue.k;
      formatBuilder.n = kc7.normalizeMimeType("application/x-media3-cues");
      formatBuilder.L = converter.b(cue);
      StringBuilder sb = new StringBuilder();
      sb.append(cue.o);
      // A null k leaves the o value alone; otherwise it is joined with one space, so "a" and "b"
      // give "a b".
      sb.append(extra != null ? " ".concat(extra) : "");
      formatBuilder.j = sb.toString();
      formatBuilder.s = Long.MAX_VALUE;
      return new nb4(formatBuilder);
    }
    return cue;
  }
}
