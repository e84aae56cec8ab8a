/*
 * Builds a LayoutScope by wrapping another LayoutDirectionOwner and replacing only its layout
 * direction. Every density, font-scale and unit-conversion call, along with isReady, goes straight
 * to the wrapped owner, so its values stay consistent. getLayoutDirection returns the direction
 * given at construction. createLayout checks the size and then builds a MeasureResultImpl.
 */
package unnamed;

import java.util.Map;

public final class DensityWrapper implements LayoutScope, LayoutDirectionOwner {

    public static final int $stable = 0;
    /**
     * All conversions read density and font scale from this owner. Only its layout direction is
     * set aside.
     */
    public final LayoutDirectionOwner density;
    /**
     * Returned in place of the wrapped owner's direction.
     */
    public final LayoutDirection layoutDirection;

    public DensityWrapper(LayoutDirectionOwner layoutDirectionOwner, LayoutDirection layoutDirection) {
        this.density = layoutDirectionOwner;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final boolean isReady() {
        return this.density.isReady();
    }

    @Override
    public final long toDpSize(long j) {
        return this.density.toDpSize(j);
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float toPx(long j) {
        return this.density.toPx(j);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final long toSp(float f) {
        return this.density.toSp(f);
    }

    @Override
    public final long toSize(long j) {
        return this.density.toSize(j);
    }

    @Override
    public final float toDp(int i) {
        return this.density.toDp(i);
    }

    @Override
    public final float toDp(float f) {
        return this.density.toDp(f);
    }

    @Override
    public final float spToPx(long j) {
        return this.density.spToPx(j);
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final float toPx(float f) {
        return this.density.toPx(f);
    }

    @Override
    public final long dpToSp(float f) {
        return this.density.dpToSp(f);
    }

    /**
     * Width and height are clamped to be non-negative, then both must fit in 24 bits.
     */
    @Override
    public final MeasuredContent createLayout(int i, int i2, Map map, Function1 function1, Function1 function12) {
        // For example, a width of -5 becomes 0 here rather than failing the range check.
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        // The mask tests the top 8 bits. For example, 16777215 passes and 16777216 throws.
        if ((i & (-16777216)) != 0 || ((-16777216) & i2) != 0) {
            IllegalStateHelper.throwIllegalStateException("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        // The map and the first function go into the result, along with the clamped sizes.
        return new MeasureResultImpl(i, i2, map, function1);
    }
}
