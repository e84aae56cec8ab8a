/*
 * Builds platform text styles and interpolates between two of them.
 */
package unnamed;

public abstract class TextStyleUtils2 {
    public static final boolean DefaultIncludeFontPadding = false;

    public static final PlatformStyle createPlatformTextStyle(SpanOptions spanStyle, Flags flags) {
        return new PlatformStyle(spanStyle, flags);
    }

    public static final Flags lerp(Flags PlatformTextStyle, Flags PlatformTextStyle2, float f) {
        // When both sides have the same enabled value, the first is returned unchanged even if the
        // colours differ; otherwise colour and enabled are each picked by LerpUtils.lerpDiscrete
        // at fraction f.
        if (PlatformTextStyle.enabled == PlatformTextStyle2.enabled) {
            return PlatformTextStyle;
        }
        return new Flags(LerpUtils.lerpDiscrete(ColorBox.box_impl(PlatformTextStyle.color), ColorBox.box_impl(PlatformTextStyle2.color), f).value,
                LerpUtils.lerpDiscrete(Boolean.valueOf(PlatformTextStyle.enabled), Boolean.valueOf(PlatformTextStyle2.enabled), f).booleanValue(), null);
    }

    /**
     * Ignores the second style and f, and always returns the first.
     */
    public static final SpanOptions lerp(SpanOptions spanStyle, SpanOptions otherSpanStyle, float f) {
        return spanStyle;
    }
}
