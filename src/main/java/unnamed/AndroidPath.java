/*
 * Wraps an Android Path so it can be used through the PathExtensions interface. It forwards
 * drawing, reset and fill-type calls to that path. Combining paths and translating both rewrite
 * the wrapped path in place. A RectF and a Matrix are created on first use and then reused by
 * later calls.
 */
package unnamed;

import android.graphics.Matrix;

public final class AndroidPath implements unnamed.PathExtensions {
    public static final int $stable = 8;
    public final android.graphics.Path path;
    /**
     * Scratch rectangle created by the first getBounds call; every later call overwrites it.
     */
    public android.graphics.RectF bounds;
    public float[] points;
    /**
     * Scratch matrix created by the first translate call and reused after that.
     */
    public android.graphics.Matrix matrix;

    public AndroidPath(android.graphics.Path path) {
        this.path = path;
    }

    /**
     * When bit 0 of mask is set, the given path is ignored and a new empty Path is wrapped
     * instead. For example, mask 1 with any path wraps a fresh Path.
     */
    public AndroidPath(android.graphics.Path path, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new android.graphics.Path() : path);
    }

    /**
     * Passes mask 1, so this wraps a new empty Path.
     */
    public AndroidPath() {
        this(null, 1, null);
    }
    public static void isConvex$annotations() {
    }

    @Override
    public final unnamed.Rect2 getBounds() {
        var bounds = this.bounds;
        if (bounds == null) {
            bounds = new android.graphics.RectF();
            this.bounds = bounds;
        }
        bounds.getClass();
        // Fills the reused rectangle in place. The four floats are copied into a new Rect2, so
        // later calls do not change bounds that were already returned.
        path.computeBounds(bounds, true);
        var left = bounds.left;
        var top = bounds.top;
        var right = bounds.right;
        var bottom = bounds.bottom;
        return new unnamed.Rect2(left, top, right, bottom);
    }

    @Override
    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    @Override
    public final boolean combine(unnamed.PathExtensions other1, unnamed.PathExtensions other2, int operation) {
        unnamed.SetOperationCompanion companion = unnamed.SetOperation.Companion;
        android.graphics.Path.Op op;
        companion.getClass();

        // Matches the operation against difference, intersect, reverseDifference and union in
        // turn. Any value that matches none of them becomes XOR.
        if (unnamed.SetOperation.equals_impl0(operation, unnamed.SetOperation.difference)) {
            op = android.graphics.Path.Op.DIFFERENCE;
        } else {
            companion.getClass();
            if (unnamed.SetOperation.equals_impl0(operation, unnamed.SetOperation.intersect)) {
                op = android.graphics.Path.Op.INTERSECT;
            } else {
                companion.getClass();
                if (unnamed.SetOperation.equals_impl0(operation, unnamed.SetOperation.reverseDifference)) {
                    op = android.graphics.Path.Op.REVERSE_DIFFERENCE;
                } else {
                    companion.getClass();
                    op = unnamed.SetOperation.equals_impl0(operation, unnamed.SetOperation.union) ? android.graphics.Path.Op.UNION : android.graphics.Path.Op.XOR;
                }
            }
        }
        android.graphics.Path path1;
        android.graphics.Path path2;
        // Both operands must wrap an Android Path. If either does not, the error is logged and
        // false is returned before this path is touched.
        if (other1 instanceof AndroidPath) {

            path1 = ((AndroidPath) other1).path;
        } else {
            unnamed.Logger7.e("Unable to obtain android.graphics.Path");
            return false;
        }
        if (other2 instanceof AndroidPath) {
            path2 = ((AndroidPath) other2).path;
        } else {
            unnamed.Logger7.e("Unable to obtain android.graphics.Path");
            return false;
        }
        return this.path.op(path1, path2, op);
    }

    @Override
    public final void reset() {
        this.path.reset();
    }

    @Override
    public final void setFillType(int fillType) {
        unnamed.FillType.Companion.getClass();
        // Only EVEN_ODD maps to EVEN_ODD; every other value becomes WINDING.
        var path1 = unnamed.FillType.equals_impl0(fillType, unnamed.FillType.EVEN_ODD) ? android.graphics.Path.FillType.EVEN_ODD : android.graphics.Path.FillType.WINDING;
        path.setFillType(path1);
    }

    @Override
    public final void translate(long offset) {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new android.graphics.Matrix();
            this.matrix = matrix;
        } else {
            matrix.reset();
        }
        // The offset packs two float bit patterns: x in the high 32 bits and y in the low 32 bits.
        // For example, 0x3F800000_40000000 gives x = 1.0 and y = 2.0.
        matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)),
                Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        android.graphics.Matrix matrix2 = this.matrix;
        // Moves every point of the wrapped path by the offset.
        path.transform(matrix2);
    }
}
