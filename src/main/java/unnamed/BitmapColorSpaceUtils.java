/*
 * Translates color spaces between Android bitmaps and the Compose graphics types: one method reads
 * a bitmap's color space as a Compose value, the other builds a new platform bitmap from
 * Compose-side config and color space arguments.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class BitmapColorSpaceUtils {

    public static final BitmapColorSpaceUtils INSTANCE = new BitmapColorSpaceUtils();
    public static final int $stable = 0;

    @PlatformApi
    public static final ComposeColorSpace composeColorSpace$ui_graphics(android.graphics.Bitmap bitmap) {
        ColorSpace colorSpace = bitmap.getColorSpace();
        ComposeColorSpace converted = colorSpace != null ? ColorSpaceConverter.toComposeColorSpace(colorSpace) : null;
        // Falls back to sRGB both when the bitmap reports no color space and when the converter
        // yields null.
        return converted == null ? StandardColorSpaces.sRgb : converted;
    }

    @PlatformApi
    public static final android.graphics.Bitmap createBitmap_x___hDU$ui_graphics(int width, int height, int imageBitmapConfig, boolean hasAlpha, ComposeColorSpace colorSpace) {
        // The int config is mapped to a Bitmap.Config and the Compose color space to an Android
        // one before the platform call.
        return android.graphics.Bitmap.createBitmap((DisplayMetrics) null, width, height, BitmapConfigMapper.toBitmapConfig_1JJdX4A(imageBitmapConfig), hasAlpha, ColorSpaceConverter.toAndroidColorSpace(colorSpace));
    }
}
