/*
 * Helpers for a text size packed into one long. In the values built here, the upper 32 bits carry
 * a type tag and the lower 32 bits hold the raw bits of a float value, and a raw type of 0 means
 * unspecified. getSp, getEm and TextUnit build values through pack. Arithmetic first runs a
 * checkArithmetic guard, then repacks the new value with the operand's type, and takeOrElse
 * supplies a fallback for an unspecified value.
 */
package unnamed;

public abstract class TextUnitKt {
    /**
     * These methods and their overloads below have empty bodies and do nothing with their
     * argument.
     */
    public static void isSpecified__R2X_6o$annotations(long l) {
    }

    public static void isUnspecified__R2X_6o$annotations(long l) {
    }

    public static void getSp$annotations(float f) {
    }

    public static void getEm$annotations(float f) {
    }

    public static void getSp$annotations(int i) {
    }

    public static void getEm$annotations(int i) {
    }

    public static void getSp$annotations(double v) {
    }

    public static void getEm$annotations(double v) {
    }

    public static final long takeOrElse_eAf_CNQ(long $this$takeOrElse, Function0 block) {
        // The block runs only when the value is unspecified, and its result must be a TextUnitType
        // or the cast throws.
        return TextUnitType.getRawType_impl($this$takeOrElse) != 0L ? $this$takeOrElse : ((TextUnitType) block.invoke()).packedValue;
    }

    public static final long lerp_C3pnCVY(long start, long stop, float fraction) {
        // Both ends must be specified and of the same kind, and the result keeps start's raw type.
        checkArithmetic_NB67dxo(start, stop);
        return pack(TextUnitType.getRawType_impl(start), VectorGroup.lerp(TextUnitType.getValue_impl(start), TextUnitType.getValue_impl(stop), fraction));
    }

    public static final long getSp(float $this$sp) {
        // 4294967296L is 1L << 32, the tag getSp places in the upper half; getEm uses 2L << 32.
        return pack(4294967296L, $this$sp);
    }

    public static final long getEm(float $this$em) {
        return pack(8589934592L, $this$em);
    }

    public static final long times_mpE4wyQ_2(float $this$times_impl, long other) {
        checkArithmetic__R2X_6o(other);
        return pack(TextUnitType.getRawType_impl(other), TextUnitType.getValue_impl(other) * $this$times_impl);
    }

    public static final long getSp(int $this$sp) {
        return pack(4294967296L, (float) $this$sp);
    }

    public static final long getEm(int $this$em) {
        return pack(8589934592L, (float) $this$em);
    }

    public static final long times_mpE4wyQ_3(int $this$times_impl, long other) {
        checkArithmetic__R2X_6o(other);
        return pack(TextUnitType.getRawType_impl(other), TextUnitType.getValue_impl(other) * (float) $this$times_impl);
    }

    public static final long times_mpE4wyQ(double $this$times_impl, long other) {
        checkArithmetic__R2X_6o(other);
        // The double factor is narrowed to float before the multiply, so any precision beyond
        // float is lost.
        return pack(TextUnitType.getRawType_impl(other), TextUnitType.getValue_impl(other) * (float) $this$times_impl);
    }

    public static final long getSp(double $this$sp) {
        return pack(4294967296L, (float) $this$sp);
    }

    public static final long getEm(double $this$em) {
        return pack(8589934592L, (float) $this$em);
    }

    public static final long TextUnit_anM5pPY(float $this$TextUnit, long type) {
        // type is ORed in as given, so it should hold bits only in the upper half or it will mix
        // with the value bits.
        return pack(type, $this$TextUnit);
    }

    public static final void checkArithmetic__R2X_6o(long $this$checkArithmetic) {
        if (TextUnitType.getRawType_impl($this$checkArithmetic) == 0L) {
            Preconditions.throwIllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
    }

    public static final void checkArithmetic_NB67dxo(long a, long b) {
        if (TextUnitType.getRawType_impl(a) == 0L || TextUnitType.getRawType_impl(b) == 0L) {
            Preconditions.throwIllegalArgumentException("Cannot perform operation for Unspecified type.");
        }

        if (!TextUnitKind.equals_impl0(TextUnitType.getType_UIouoOA(a), TextUnitType.getType_UIouoOA(b))) {
            long typeA = TextUnitType.getType_UIouoOA(a);
            long typeB = TextUnitType.getType_UIouoOA(b);
            String msg = "Cannot perform operation for " + TextUnitKind.toString_impl(typeA) + " and " + TextUnitKind.toString_impl(typeB);
            Preconditions.throwIllegalArgumentException(msg);
        }
    }

    public static final void checkArithmetic_vU_0ePk(long other1, long other2, long other3) {
        if (TextUnitType.getRawType_impl(other1) == 0L || TextUnitType.getRawType_impl(other2) == 0L || TextUnitType.getRawType_impl(other3) == 0L) {
            Preconditions.throwIllegalArgumentException("Cannot perform operation for Unspecified type.");
        }

        // Checks the first kind against the second and the second against the third, so all three
        // must match. The message names only the kinds of the first two arguments.
        if (!(TextUnitKind.equals_impl0(TextUnitType.getType_UIouoOA(other1), TextUnitType.getType_UIouoOA(other2))
                && TextUnitKind.equals_impl0(TextUnitType.getType_UIouoOA(other2), TextUnitType.getType_UIouoOA(other3)))) {
            long typeA = TextUnitType.getType_UIouoOA(other1);
            long typeB = TextUnitType.getType_UIouoOA(other2);
            String msg = "Cannot perform operation for " + TextUnitKind.toString_impl(typeA) + " and " + TextUnitKind.toString_impl(typeB);
            Preconditions.throwIllegalArgumentException(msg);
        }
    }

    public static final boolean isSpecified__R2X_6o(long $this$isSpecified) {
        return TextUnitType.getRawType_impl($this$isSpecified) != 0L;
    }

    public static final boolean isUnspecified__R2X_6o(long $this$isUnspecified) {
        return TextUnitType.getRawType_impl($this$isUnspecified) == 0L;
    }

    public static final long pack(long packed, float value) {
        // The mask keeps the sign extension of a negative float out of the tag. -1f has bits
        // 0xBF800000, which widen to 0xFFFFFFFFBF800000; masking leaves 0x00000000BF800000, so
        // getSp(-1f) passes 0x00000001BF800000 to constructor_impl.
        long lower = packed | ((long) Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
        return TextUnitType.constructor_impl(lower);
    }
}
