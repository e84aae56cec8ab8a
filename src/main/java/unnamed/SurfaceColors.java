/*
 * Immutable value with five color longs, an optional float stops array and a LifecycleCallbacks
 * shape, with value equality and a hash built from the same fields. background, contentColor and
 * disabledBorderColor compare as raw longs. borderColor and disabledContentColor compare through
 * li5.equals_impl0, and stops through iw6 only when both arrays are non-null.
 */
package unnamed;

public final class SurfaceColors {
    public static final int $stable = 8;
    public final long background;
    public final long borderColor;
    public final long contentColor;
    public final long disabledBorderColor;
    public final long disabledContentColor;
    public final float[] stops;
    public final LifecycleCallbacks shape;

    @Override
    public final boolean equals(Object obj) {
        boolean stopsEqual;
        if (this == obj) {
            return true;
        }
        if (obj == null || SurfaceColors.class != obj.getClass()) {
            return false;
        }
        SurfaceColors other = (SurfaceColors) obj;
        if (this.background != other.background || this.contentColor != other.contentColor || this.disabledBorderColor != other.disabledBorderColor || !li5.equals_impl0(this.borderColor, other.borderColor) || !li5.equals_impl0(this.disabledContentColor, other.disabledContentColor)) {
            return false;
        }
        float[] otherStops = other.stops;
        float[] stops = this.stops;
        // Two null stops arrays count as equal; one null and one non-null never do.
        if (stops == null) {
            if (otherStops == null) {
                stopsEqual = true;
            } else {
                stopsEqual = false;
            }
        } else {
            if (otherStops != null) {
                stopsEqual = iw6.equals_impl0(stops, otherStops);
            } else {
                stopsEqual = false;
            }
        }
        if (!stopsEqual) {
            return false;
        }
        return Intrinsics.areEqual(this.shape, other.shape);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order background, contentColor, disabledBorderColor,
        // borderColor, disabledContentColor, stops and shape. Each step multiplies by 31, so
        // objects that are equal produce the same hash.
        int c = HashCodeUtils.combine(HashCodeUtils.combine(Long.hashCode(this.background) * 31, 31, this.contentColor), 31, this.disabledBorderColor);
        int withBorder = (li5.hashCode_impl(this.borderColor) + c) * 31;
        int withDisabledContent = (li5.hashCode_impl(this.disabledContentColor) + withBorder) * 31;
        float[] stops = this.stops;
        // A null stops array adds 0, matching the null case in equals.
        int withStops = (withDisabledContent + (stops != null ? iw6.hashCode_impl(stops) : 0)) * 31;
        // shape.hashCode() is called directly, so a null shape throws NullPointerException here,
        // while equals treats two null shapes as equal through Intrinsics.areEqual.
        return this.shape.hashCode() + withStops;
    }

    /**
     * The marker is ignored. Each field is stored as given, and the stops array is kept by
     * reference rather than copied.
     */
    public SurfaceColors(long background, long contentColor, long borderColor, long disabledContentColor, long disabledBorderColor, float[] stops, LifecycleCallbacks shape, DefaultConstructorMarker marker) {
        this.background = background;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledContentColor = disabledContentColor;
        this.disabledBorderColor = disabledBorderColor;
        this.stops = stops;
        this.shape = shape;
    }
}
