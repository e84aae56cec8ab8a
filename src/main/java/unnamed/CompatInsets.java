/*
 * Immutable left, top, right and bottom edge values with edge-by-edge arithmetic, conversions from
 * Rect and android.graphics.Insets, and conversion back to Insets. Every factory and operation
 * goes through of(int, int, int, int), which hands back the shared NONE for all-zero edges, so a
 * zero result needs no new object. equals and hashCode use all four edges, so NONE and a zero
 * instance built with the constructor still compare equal.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

public final class CompatInsets {
    public static final CompatInsets NONE = new CompatInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public CompatInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Sums each edge separately; for example, (1, 2, 0, 0) plus (-1, -2, 0, 0) yields NONE.
     */
    public static CompatInsets add(CompatInsets insets, CompatInsets insets2) {
        return of(insets.left + insets2.left, insets.top + insets2.top, insets.right + insets2.right, insets.bottom + insets2.bottom);
    }

    /**
     * Takes the larger value per edge, so max of (4, 0, 0, 0) and (0, 3, 0, 0) is (4, 3, 0, 0).
     */
    public static CompatInsets max(CompatInsets insets, CompatInsets insets2) {
        return of(Math.max(insets.left, insets2.left), Math.max(insets.top, insets2.top), Math.max(insets.right, insets2.right), Math.max(insets.bottom, insets2.bottom));
    }

    public static CompatInsets min(CompatInsets insets, CompatInsets insets2) {
        return of(Math.min(insets.left, insets2.left), Math.min(insets.top, insets2.top), Math.min(insets.right, insets2.right), Math.min(insets.bottom, insets2.bottom));
    }

    public static CompatInsets of(int left, int top, int right, int bottom) {
        // Only the all-zero case reuses NONE; any nonzero edge gets a new object.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? NONE : new CompatInsets(left, top, right, bottom);
    }

    public static CompatInsets of(Rect rect) {
        // The Rect's four fields are used as edge values unchanged.
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static CompatInsets subtract(CompatInsets insets, CompatInsets insets2) {
        // Edge-wise difference that can go negative; (1, 0, 0, 0) minus (3, 0, 0, 0) gives left
        // -2.
        return of(insets.left - insets2.left, insets.top - insets2.top, insets.right - insets2.right, insets.bottom - insets2.bottom);
    }

    public static CompatInsets toCompatInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Deprecated
    public static CompatInsets wrap(Insets insets) {
        return toCompatInsets(insets);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CompatInsets insets = (CompatInsets) obj;
        return this.bottom == insets.bottom && this.left == insets.left && this.right == insets.right && this.top == insets.top;
    }

    @Override
    public final int hashCode() {
        // Folds the edges with multiplier 31 in left, top, right, bottom order; (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return sb.append(this.bottom).append('}').toString();
    }

    public final Insets toPlatformInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
}
