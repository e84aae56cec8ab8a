/*
 * Factory helpers that build a CornerSize from a float radius, an int percent or a float through
 * DpCornerRadius, plus one shared zero corner size.
 */
package unnamed;

public abstract class CornerSizes {

    /**
     * A single shared instance; every getZeroCornerSize call returns this same object.
     */
    public static final ProxyDispatcher zeroCornerSize = new ProxyDispatcher(2);

    public static final CornerSize CornerSize(float radius) {
        return new PxCornerRadius(radius);
    }

    public static final CornerSize CornerSize(int percent) {
        return new PercentCornerRadius(percent);
    }

    public static final CornerSize CornerSize_0680j_4(float cornerRadius) {
        return new DpCornerRadius(cornerRadius, null);
    }

    public static final CornerSize getZeroCornerSize() {
        return zeroCornerSize;
    }

    public static void getZeroCornerSize$annotations() {}

}
