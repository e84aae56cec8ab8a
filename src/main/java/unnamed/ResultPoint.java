/*
 * Immutable point with float coordinates, equality by value, and helpers to measure the distance
 * between two points and to reorder three points by their geometry. orderBestPatterns takes the
 * corner opposite the longest side, then uses the sign of a cross product to pick the order of the
 * other two.
 */
package unnamed;

import com.google.zxing.common.detector.MathUtils;

public class ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ResultPoint)) return false;
        ResultPoint rp = (ResultPoint) other;
        return this.x == rp.x && this.y == rp.y;
    }

    @Override
    public final int hashCode() {
        int xBits = Float.floatToIntBits(x);
        int yBits = Float.floatToIntBits(y);
        return 31 * xBits + yBits;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(x);
        sb.append(",");
        sb.append(y);
        sb.append(")");
        return sb.toString();
    }

    public static float distance(ResultPoint a, ResultPoint b) {
        return MathUtils.distance(a.x, a.y, b.x, b.y);
    }

    /**
     * Needs at least three points and rewrites the first three in place as topRight, topLeft,
     * bottomLeft. For (0,0), (10,0), (0,10), side 1–2 is the longest, so (0,0) is topLeft. crossZ
     * is 0*0 - 10*10 = -100, so the other two swap and the array becomes (0,10), (0,0), (10,0).
     */
    public static void orderBestPatterns(ResultPoint[] points) {
        float zeroOne = distance(points[0], points[1]);
        float oneTwo = distance(points[1], points[2]);
        float zeroTwo = distance(points[0], points[2]);
        ResultPoint topLeft;
        ResultPoint topRight;
        ResultPoint bottomLeft;

        // Ties go to the earlier branch because each test uses >=.
        if (oneTwo >= zeroOne && oneTwo >= zeroTwo) {
            topLeft = points[0];
            topRight = points[1];
            bottomLeft = points[2];
        } else if (zeroTwo >= oneTwo && zeroTwo >= zeroOne) {
            topLeft = points[1];
            topRight = points[0];
            bottomLeft = points[2];
        } else {
            topLeft = points[2];
            topRight = points[0];
            bottomLeft = points[1];
        }

        float topLeftX = topLeft.x;
        float topLeftY = topLeft.y;
        float bottomLeftDx = bottomLeft.x - topLeftX;
        float bottomLeftDy = bottomLeft.y - topLeftY;
        float topRightDx = topRight.x - topLeftX;
        float topRightDy = topRight.y - topLeftY;
        float crossZ = topRightDy * bottomLeftDx - topRightDx * bottomLeftDy;
        if (crossZ < 0.0F) {
            ResultPoint temp = bottomLeft;
            bottomLeft = topRight;
            topRight = temp;
        }

        points[0] = topRight;
        points[1] = topLeft;
        points[2] = bottomLeft;
    }
}
