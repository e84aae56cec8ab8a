/*
 * Helpers for text style objects: building a platform style, interpolating and defaulting the two
 * style parts of a wub, and resolving a text direction value against a layout direction.
 */
package unnamed;

public abstract class TextStyleUtils3
{
    public static final zo8 _access$createPlatformTextStyleInternal(final vo8 spanStyle, final oo8 paragraphStyle) {
        // With both parts absent no platform style is built, and yr is never called.
        if (spanStyle == null && paragraphStyle == null) {
            return null;
        }
        return yr.createPlatformTextStyle(spanStyle, paragraphStyle);
    }

    public static final wub lerp(final wub textStyle, final wub textStyle2, final float n) {
        // Field a is interpolated with TextUnitLerp and field b with fe8, both by the fraction n.
        return new wub(TextUnitLerp.lerp(textStyle.a, textStyle2.a, n), fe8.lerp(textStyle.b, textStyle2.b, n));
    }
    
    public static final wub resolveDefaults(final wub textStyle, final ry5 layoutDirection) {
        // Field c is passed through as it is.
        return new wub(TextUnitLerp.resolveSpanStyleDefaults(textStyle.a), fe8.resolveParagraphStyleDefaults(textStyle.b, layoutDirection), textStyle.c);
    }
    
    /**
     * Only dsb.d and dsb.g depend on layout direction: d becomes f for Rtl and e for Ltr, and g
     * becomes c for Rtl and b for Ltr. Every other value is returned unchanged.
     */
    public static final int resolveTextDirection_IhaHGbI(final ry5 layoutDirection, int n) {
        dsb.Companion.getClass();
        if (dsb.equals_impl0(n, dsb.d)) {
            switch (layoutDirection) {
                default: {
                    fec.x();
                    return 0;
                }
                case Rtl: {
                    return dsb.f;
                }
                case Ltr: {
                    return dsb.e;
                }
            }
        }
        else {
            dsb.Companion.getClass();
            if (dsb.equals_impl0(n, dsb.g)) {
                switch (layoutDirection) {
                    default: {
                        fec.x();
                        return 0;
                    }
                    case Rtl: {
                        return dsb.c;
                    }
                    case Ltr: {
                        return dsb.b;
                    }
                }
            }
        }
        return n;
    }
}
