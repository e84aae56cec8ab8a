/*
 * Insets with constant pixel values. Each getter ignores density and layout direction and returns
 * the stored side, so left and right are not swapped for right-to-left layouts.
 */
package unnamed;

public final class FixedInsets implements ComposableSlotHolder {
    public final int bottom;
    public final int top;
    public final int right;
    public final int left;

    /**
     * Arguments are taken in left, top, right, bottom order.
     */
    public FixedInsets(int i, int i2, int i3, int i4) {
        left = i;
        top = i2;
        right = i3;
        bottom = i4;
    }

    @Override
    public final int getTop(Density density) {
        return top;
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return right;
    }

    @Override
    public final int getBottom(Density density) {
        return bottom;
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedInsets)) {
            return false;
        }
        FixedInsets fixedInsets = (FixedInsets) obj;
        return left == fixedInsets.left && top == fixedInsets.top && right == fixedInsets.right && bottom == fixedInsets.bottom;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the four sides; insets (1, 2, 3, 4) give
        // ((1*31+2)*31+3)*31+4 = 31810, and equal insets always hash alike.
        return (((((left * 31) + top) * 31) + right) * 31) + bottom;
    }

    @Override
    public final String toString() {
        int i = left;
        int i2 = top;
        return HashCodeUtils.buildLabeled(i, i2, "Insets(left=", ", top=", ", right=") + right + ", bottom=" + bottom + ")";
    }
}
