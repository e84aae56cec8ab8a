/*
 * Acts as a brush that paints one packed color. It configures a paint with that color,
 * interpolates toward other solid brushes, and compares and hashes by the color value alone.
 */
package unnamed

class SolidColorBrush(
    val color: Long
) : Brush(), Lerpable {
    override fun applyTo(alpha: Float, size: Long, paint: Paint2) {
        val platformPaint = paint as PlatformPaint
        // The paint's alpha is reset to 1 because the requested alpha is folded into the color
        // instead; for example, alpha 0.5 on an opaque color gives a color with alpha 0.5.
        platformPaint.setAlpha(1.0f)
        val color = this.color
        platformPaint.setColor(if (alpha != 1.0f) ColorValue.`copy_wmQWz5c$default`(color, ColorValue.getAlpha_impl(color) * alpha, 0.0f, 0.0f, 0.0f, 14, null) else color)
        // Any shader left on the paint from another brush is cleared so it does not replace the
        // flat color.
        if (platformPaint.shader != null) {
            platformPaint.setShader(null)
        }
    }

    override fun interpolate(target: Any?, fraction: Float): Any? {
        var other = target
        // A null target interpolates toward transparent, and a target that is not a solid brush
        // yields null.
        if (other == null) {
            other = SolidColorBrush(ColorValue.Transparent)
        }
        if (other is SolidColorBrush) {
            val otherColor = other.color
            return SolidColorBrush(ColorMath.lerp_jxsXWHM(this.color, otherColor, fraction))
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SolidColorBrush) {
            return false
        }
        val otherColor = other.color
        if (!ColorValue.equals_impl0(this.color, otherColor)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return ColorValue.hashCode_impl(color)
    }

    override fun toString(): String {
        return HashCodeUtils.concat("SolidColor(value=", ColorValue.toString_impl(color), ")")
    }
}
