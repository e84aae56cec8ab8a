package unnamed;

public abstract class ContentScaleUtils {
    // Sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits
    public static final float _access$computeFillMaxDimension_iLBOSCw(long srcSize, long dstSize) {
        // Cover scale, the larger ratio: 100x50 into 200x200 gives max(2, 4) = 4. A zero source
        // side yields Infinity or NaN.
        return Math.max(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
    }

    /**
     * Fit scale, the smaller ratio: the same sizes give min(2, 4) = 2.
     */
    public static final float _access$computeFillMinDimension_iLBOSCw(long srcSize, long dstSize) {
        return Math.min(Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 0xffffffffL)) / Float.intBitsToFloat((int) (srcSize & 0xffffffffL)));
    }
}
