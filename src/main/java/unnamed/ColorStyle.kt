package unnamed

/**
 * A foreground style made of a single [Color].
 */
data class ColorStyle(
    internal val value: Color
) : ForegroundStyle {

    override fun brush(): Brush? = null

    /**
     * Alpha always comes from the color, and there is never a brush.
     */
    override fun alpha(): Float = value.alpha

    override fun color(): Color {
        return value
    }

    /**
     * The constructor rejects an unspecified color, so every ColorStyle holds a specified color.
     */
    init {
        // 16L is the packed value of an unspecified color
        if (value.value == 16L) {
            ErrorUtils.throwIllegalArgumentException(
                "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
            )
        }
    }
}
