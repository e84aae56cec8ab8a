/*
 * Immutable DensityScope whose density, nonlinear font scale, integer font scale type and layout
 * direction are fixed at construction and returned unchanged by the getters.
 */
package unnamed;

public final class DensityScope2 extends Placeable.DensityScope {
    public final int fontScale;
    public final LayoutDirection layoutDirection;
    public final float density;
    public final float fontScaleNonLinear;

    /**
     * The first argument, i, is stored in fontScale and returned by getFontScaleType, not by
     * getFontScaleNonLinear.
     */
    public DensityScope2(int i, LayoutDirection layoutDirection, float density, float fontScaleNonLinear) {
        this.fontScale = i;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontScaleNonLinear = fontScaleNonLinear;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScaleNonLinear() {
        return this.fontScaleNonLinear;
    }

    @Override
    public final int getFontScaleType() {
        return this.fontScale;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }
}
