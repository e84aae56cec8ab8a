/*
 * Builds and converts integer rectangles stored as left, top, right, bottom in fields a, b, c and
 * d. Packed long arguments are split into x and y through li5's accessors, and the offset-and-size
 * form unpacks the size by hand. Also converts to and from a float Rect2 and interpolates between
 * two rectangles field by field.
 */
package unnamed;

public abstract class IntRectUtils {

    public static final ri5 IntRect_E1MhUcY(long topLeft, long bottomRight) {
        return new ri5(
                li5.getX_impl(topLeft),          // left
                li5.getY_impl(topLeft),          // top
                li5.getX_impl(bottomRight),      // right
                li5.getY_impl(bottomRight)       // bottom
        );
    }

    /**
     * The size packs width in the high 32 bits and height in the low 32 bits. For example, offset
     * (10, 20) with size 30 by 40 gives the rectangle (10, 20, 40, 60).
     */
    public static final ri5 IntRect_VbeCjmY(long offset, long size) {
        return new ri5(
                li5.getX_impl(offset),
                li5.getY_impl(offset),
                li5.getX_impl(offset) + (int)(size >> 32),        // width from size's x component
                li5.getY_impl(offset) + (int)(size & 0xFFFFFFFFL) // height from size's y component
        );
    }

    /**
     * Builds a square around the centre: centre (5, 5) with radius 3 gives (2, 2, 8, 8). A
     * negative radius produces left greater than right.
     */
    public static final ri5 IntRect_ar5cAso(long center, int radius) {
        int x = li5.getX_impl(center);
        int y = li5.getY_impl(center);
        return new ri5(x - radius, y - radius, x + radius, y + radius);
    }

    /**
     * Each of the four edges is interpolated on its own with the same fraction.
     */
    public static final ri5 lerp(ri5 start, ri5 stop, float fraction) {
        return new ri5(
                Interpolation.lerp(start.a, stop.a, fraction),       // left
                Interpolation.lerp(start.b, stop.b, fraction),       // top
                Interpolation.lerp(start.c, stop.c, fraction),       // right
                Interpolation.lerp(start.d, stop.d, fraction)        // bottom
        );
    }

    /**
     * Math.round rounds halves toward positive infinity, so 2.5 becomes 3 and -2.5 becomes -2.
     */
    public static final ri5 roundToIntRect(Rect2 rect) {
        return new ri5(
                Math.round(rect.left),    // left
                Math.round(rect.top),     // top
                Math.round(rect.right),   // right
                Math.round(rect.bottom)   // bottom
        );
    }

    public static final Rect2 toRect(ri5 rect) {
        return new Rect2(
                rect.a,     // left
                rect.b,     // top
                rect.c,     // right
                rect.d      // bottom
        );
    }
}
