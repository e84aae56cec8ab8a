/*
 * Builds Compose colors from HSL or HSV components. hsl and hsv first check the ranges, then call
 * the matching channel helper three times, with a different offset n for red, green and blue. The
 * three results go to the Color constructor together with alpha and the color space.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.math.max
import kotlin.math.min

public fun Color.Companion.hslChannel(hue: Float, saturation: Float, lightness: Float, n: Int): Float {
    val rem = (hue / 30f + n) % 12f
    val amount = min(lightness, 1f - lightness) * saturation
    // The clamped term runs from -1 to 1 around the hue wheel. For hue 0, saturation 1 and
    // lightness 0.5, red (n 0) gets rem 0, term -1 and channel 1, while green (n 8) gets rem 8,
    // term 1 and channel 0.
    val channel = lightness - max(-1f, min(rem - 3f, min(9f - rem, 1f))) * amount
    return channel
}

public fun Color.Companion.hsvChannel(hue: Float, saturation: Float, value: Float, n: Int): Float {
    val rem = (hue / 60f + n) % 6f
    // For hue 0, saturation 1 and value 1, red (n 5) gets rem 5, factor 0 and channel 1, while
    // green (n 3) and blue (n 1) get factor 1 and channel 0.
    val channel = value - (value * saturation) * max(0f, min(rem, min(4f - rem, 1f)))
    return channel
}

public fun Color.Companion.hsl(hue: Float, saturation: Float, lightness: Float, alpha: Float = 1f, colorSpace: ColorSpace = ColorSpaces.Srgb): Color {
    // Hue 360 is accepted and gives the same channels as hue 0, because the remainder in each
    // helper wraps back to 0.
    require(hue in 0f..360f && saturation in 0f..1f && lightness in 0f..1f) {
        "HSL ($hue, $saturation, $lightness) must be in range (0..360, 0..1, 0..1)"
    }

    return Color(
        red   = hslChannel(hue, saturation, lightness,  0),
        green = hslChannel(hue, saturation, lightness,  8),
        blue  = hslChannel(hue, saturation, lightness,  4),
        alpha = alpha,
        colorSpace = colorSpace,
    )
}

public fun Color.Companion.hsv(hue: Float, saturation: Float, value: Float, alpha: Float = 1f, colorSpace: ColorSpace = ColorSpaces.Srgb): Color {
    require(hue in 0f..360f && saturation in 0f..1f && value in 0f..1f) {
        "HSV ($hue, $saturation, $value) must be in range (0..360, 0..1, 0..1)"
    }

    return Color(
        red   = hsvChannel(hue, saturation, value, 5),
        green = hsvChannel(hue, saturation, value, 3),
        blue  = hsvChannel(hue, saturation, value, 1),
        alpha = alpha,
        colorSpace = colorSpace,
    )
}
