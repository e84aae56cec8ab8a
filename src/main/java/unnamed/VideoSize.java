/*
 * Immutable video width, height and pixel aspect ratio with value equality, restorable from a
 * Bundle whose keys come from Util.intToStringMaxRadix.
 */
package unnamed;
import androidx.media3.common.util.Util;

import android.os.Bundle;

public final class VideoSize {
    /**
     * Equal to what fromBundle returns for an empty Bundle: width and height default to 0 and the
     * ratio to 1.0.
     */
    public static final VideoSize UNKNOWN = new VideoSize(0, 0);
    public static final String FIELD_WIDTH = Util.intToStringMaxRadix(0);
    public static final String FIELD_HEIGHT = Util.intToStringMaxRadix(1);
    public static final String FIELD_PIXEL_WIDTH_HEIGHT_RATIO = Util.intToStringMaxRadix(3);
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    @Deprecated
    public VideoSize(int width, int height, int unusedValue, float pixelWidthHeightRatio) {
        this(width, height, pixelWidthHeightRatio);
    }

    public VideoSize(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    public VideoSize(int width, int height) {
        this(width, height, 1.0f);
    }

    public static VideoSize fromBundle(Bundle bundle) {
        int width = bundle.getInt(FIELD_WIDTH, 0);
        int height = bundle.getInt(FIELD_HEIGHT, 0);
        float pixelWidthHeightRatio = bundle.getFloat(FIELD_PIXEL_WIDTH_HEIGHT_RATIO, 1.0f);
        return new VideoSize(width, height, pixelWidthHeightRatio);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoSize) {
            VideoSize other = (VideoSize) obj;
            if (this.width == other.width && this.height == other.height && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: 1920 by 1080 gives ((217 + 1920) * 31 + 1080) * 31 = 2087137, and the ratio's
        // raw float bits are added to that.
        int result = ((217 + this.width) * 31 + this.height) * 31;
        return Float.floatToRawIntBits(this.pixelWidthHeightRatio) + result;
    }
}
