/*
 * Packs a width and height into one long, with the width in the upper 32 bits and the height in
 * the lower 32. The static _impl methods do the work on the raw long, and the instance methods
 * pass the boxed value to them. For example, width 3 and height 4 give 0x0000000300000004.
 */
package unnamed;

public final class IntSize {
    public static final IntSizeCompanion Companion;
    public static final long Zero;
    public final long packed;

    static {
        Companion = new IntSizeCompanion(null);
        Zero = constructor_impl(0L);
    }

    public IntSize(long packed) {
        this.packed = packed;
    }

    public static final IntSize box_impl(long value) {
        return new IntSize(value);
    }

    public static final int component1_impl(long value) {
        // The arithmetic shift brings the sign down with the width, so a negative width survives.
        long component1Shift = value >> 32;
        return (int) component1Shift;
    }

    public static final int component2_impl(long value) {
        // The mask keeps the low 32 bits, and the int cast restores the sign, so 0xFFFFFFFF
        // becomes -1.
        long component2_implCast = value & 0xffffffffL;
        return (int) component2_implCast;
    }

    public static long constructor_impl(long packedValue) {
        return packedValue;
    }

    public static final long div_YEO4UFw(long value, int imm) {
        // The int cast sign-extends the height, so a negative height is divided as a negative
        // number.
        long heightInput = (int) (value & 0x00000000FFFFFFFFL);
        // Division truncates toward zero, and an imm of 0 throws ArithmeticException.
        long heightResult = heightInput / imm;

        long widthInput = value >> 32;
        long widthResult = widthInput / imm;

        // The width is shifted back up, and the height is masked so a negative height cannot
        // spread into the width bits. For example, 10 x 6 divided by 4 gives 2 x 1.
        long shiftedResult = widthResult << 32;
        long unshiftedResult = heightResult & 0x00000000FFFFFFFFL;

        long combined = shiftedResult | unshiftedResult;
        return constructor_impl(combined);
    }

    public static boolean equals_impl(long packed, Object obj) {
        if (!(obj instanceof IntSize)) {
            return false;
        }
        return packed == ((IntSize) obj).packed;
    }

    public static final boolean equals_impl0(long packed, long packed2) {
        return packed == packed2;
    }

    public static void getHeight$annotations() {
    }

    public static final int getHeight_impl(long value) {
        // The same sign-restoring cast as component2_impl.
        long input = (int) (value & 0x00000000FFFFFFFFL);
        return (int) input;
    }

    public static void getWidth$annotations() {
    }

    public static final int getWidth_impl(long value) {
        long res = value >> 32;
        return (int) res;
    }

    public static int hashCode_impl(long packed) {
        return Long.hashCode(packed);
    }

    public static final long times_YEO4UFw(long value, int imm) {
        long heightInput = (int) (value & 0x00000000FFFFFFFFL);
        // Products that overflow 32 bits lose their upper bits when repacked. For example, a
        // height of 0x40000000 times 4 becomes 0.
        long heightResult = heightInput * imm;

        long widthInput = value >> 32;
        long widthResult = widthInput * imm;

        long shiftedResult = widthResult << 32;
        long unshiftedResult = heightResult & 0x00000000FFFFFFFFL;

        long combined = shiftedResult | unshiftedResult;
        return constructor_impl(combined);
    }

    public static String toString_impl(long value) {
        StringBuilder sb = new StringBuilder();
        // For example, width 1920 and height 1080 give "1920 x 1080".
        int width = getWidth_impl(value);
        sb.append(width);
        sb.append(" x ");
        int height = getHeight_impl(value);
        sb.append(height);
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        return equals_impl(packed, obj);
    }

    @Override
    public final int hashCode() {
        return hashCode_impl(packed);
    }

    @Override
    public final String toString() {
        return toString_impl(packed);
    }
}
