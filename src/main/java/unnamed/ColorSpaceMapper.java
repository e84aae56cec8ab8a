package unnamed;

import android.graphics.ColorSpace;

public final class ColorSpaceMapper {

  public static final ColorSpaceMapper INSTANCE = new ColorSpaceMapper();

  /** Maps a Compose color space to the matching Android named {@link ColorSpace}, or {@code null} if there is none. */
  @StaticApi
  public static final ColorSpace obtainAndroidColorSpace(ComposeColorSpace composeColorSpace) {
    if (Intrinsics.areEqual(composeColorSpace, ColorSpaces.Bt2020Hlg)) {
      return ColorSpace.get(ColorSpace.Named.BT2020_HLG);
    } else return Intrinsics.areEqual(composeColorSpace, ColorSpaces.Bt2020Pq)
        ? ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        : null;
  }

  /** Maps the ordinal of an Android named {@link ColorSpace} to a Compose color space. */
  @StaticApi
  public static final ComposeColorSpace obtainComposeColorSpaceFromId(int id) {
    if (id == ColorSpace.Named.BT2020_HLG.ordinal()) {
      return ColorSpaces.Bt2020Hlg;
    } else if (id == ColorSpace.Named.BT2020_PQ.ordinal()) {
      return ColorSpaces.Bt2020Pq;
    } else {
      return ColorSpaces.SRGB;
    }
  }
}
