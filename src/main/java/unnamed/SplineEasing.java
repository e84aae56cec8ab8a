/*
 * Gives a fling distance and its slope for a fraction in 0..1, using a spline table precomputed
 * once at class load.
 */
package unnamed;

public final class SplineEasing {

    public static final SplineEasing INSTANCE = new SplineEasing();
    public static final float[] splineTable;
    public static final int $stable;

    static {
        // The 101 entries cover fractions 0.00 to 1.00 in steps of 0.01.
        float[] table = new float[101];
        splineTable = table;
        SplineMath._access$computeSplineInfo(table, new float[101], 100);
        $stable = 8;
    }

    public static FlingResult computeSpline(float f) {
        float derivative = 0.0f;
        float distance = 1.0f;
        float fCoerceIn = RangesKt.coerceIn(f, 0.0f, 1.0f);
        // For example, f=0.257 gives i=25, and the slope is (table[26] - table[25]) / 0.01. Any f
        // at or above 1 gives i=100, which returns distance 1 and derivative 0.
        int i = (int) (100.0f * fCoerceIn);
        if (i < 100) {
            // Linear interpolation between the two nearest precomputed table entries.
            float startT = i / 100.0f;
            int nextIndex = i + 1;
            float startValue = splineTable[i];
            derivative = (splineTable[nextIndex] - startValue) / (nextIndex / 100.0f - startT);
            distance = Preconditions2.interpolate(fCoerceIn, startT, derivative, startValue);
        }
        return new FlingResult(distance, derivative);
    }
}
