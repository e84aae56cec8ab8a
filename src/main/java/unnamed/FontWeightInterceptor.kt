/*
 * Shifts each resolved font weight by a fixed amount, clamped to 1..1000; an adjustment of 0 or
 * Int.MAX_VALUE leaves it unchanged.
 */
package unnamed

data class FontWeightInterceptor(val fontWeightAdjustment: Int) : FontResolveInterceptor {
    /**
     * Example: weight 900 with adjustment 300 becomes 1000 after clamping.
     */
    override fun intercept(fontWeight: FontWeight): FontWeight =
        if (fontWeightAdjustment == 0 || fontWeightAdjustment == Int.MAX_VALUE)
            fontWeight
        else
            FontWeight((fontWeight.weight + fontWeightAdjustment).coerceIn(1, 1000))

    override fun toString(): String =
        "AndroidFontResolveInterceptor(fontWeightAdjustment=$fontWeightAdjustment)"
}
