/*
 * Models a fill-rule code as an int inside a value class. The static _impl methods work on the raw
 * int, and the instance methods box it and delegate to them. NON_ZERO is 0 and EVEN_ODD is 1.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FillType {
    public static final int NON_ZERO;
    public static final int EVEN_ODD;
    @NotNull
    public static final FillTypeCompanion Companion = new FillTypeCompanion(null);
    public final int value;

    public static final boolean equals_impl0(int p1, int p2) {
        return p1 == p2;
    }

    static {
        NON_ZERO = constructor_impl(0);
        EVEN_ODD = constructor_impl(1);
    }

    public FillType(int value) {
        this.value = value;
    }

    @NotNull
    public static final FillType box_impl(int value) {
        return new FillType(value);
    }

    public static int constructor_impl(int value) {
        return value;
    }

    /**
     * Equal only to another FillType holding the same int, so a bare Integer 0 does not equal a
     * boxed NonZero.
     */
    public static boolean equals_impl(int value, Object other) {
        if (!(other instanceof FillType)) {
            return false;
        } else {
            return value == ((FillType) other).value;
        }
    }

    public static int hashCode_impl(int value) {
        return Integer.hashCode(value);
    }

    @NotNull
    public static String toString_impl(int value) {
        // Any int other than 0 or 1, such as 2, prints as Unknown.
        return equals_impl0(value, NON_ZERO) ? "NonZero" : (equals_impl0(value, EVEN_ODD) ? "EvenOdd" : "Unknown");
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(this.value, other);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.value);
    }

    @NotNull
    @Override
    public String toString() {
        return toString_impl(this.value);
    }
}
