/*
 * Represents a focus direction as a plain int handled by static helpers, and wraps it in a
 * FocusDirection object only when a boxed value is needed. The instance methods forward to the
 * static ones, and the eight constants are the values 1 to 8.
 */
package unnamed;

public final class FocusDirection {
    public static final FocusDirectionCompanion Companion = new FocusDirectionCompanion(null);
    public static final int NEXT = constructor_impl(1);
    public static final int PREVIOUS = constructor_impl(2);
    public static final int LEFT = constructor_impl(3);
    public static final int RIGHT = constructor_impl(4);
    public static final int UP = constructor_impl(5);
    public static final int DOWN = constructor_impl(6);
    public static final int ENTER = constructor_impl(7);
    public static final int EXIT = constructor_impl(8);

    public final int value;

    public FocusDirection(int n) {
        this.value = n;
    }

    public static final FocusDirection box_impl(int v) {
        return new FocusDirection(v);
    }

    /**
     * Returns its argument unchanged, so any int is accepted, including values outside 1 to 8.
     */
    public static int constructor_impl(int constructor_arg) {
        return constructor_arg;
    }

    /**
     * True only for a boxed FocusDirection with the same value; for example, a bare Integer 3 is
     * not equal to LEFT.
     */
    public static boolean equals_impl(int n, Object other) {
        if (other instanceof FocusDirection) {
            int n2 = ((FocusDirection) other).value;
            if (n == n2)
                return true;
        }
        return false;
    }

    public static final boolean equals_impl0(int n1, int n2) {
        return n1 == n2;
    }

    public static int hashCode_impl(int n) {
        return Integer.hashCode(n);
    }

    /**
     * Checks the constants in order and falls back for anything else; for example, 4 gives
     * "Right", while 0 or 9 give "Invalid FocusDirection".
     */
    public static String toString_impl(int n) {
        if (equals_impl0(n, NEXT)) {
            return "Next";
        }
        if (equals_impl0(n, PREVIOUS)) {
            return "Previous";
        }
        if (equals_impl0(n, LEFT)) {
            return "Left";
        }
        if (equals_impl0(n, RIGHT)) {
            return "Right";
        }
        if (equals_impl0(n, UP)) {
            return "Up";
        }
        if (equals_impl0(n, DOWN)) {
            return "Down";
        }
        if (equals_impl0(n, ENTER)) {
            return "Enter";
        }

        if (equals_impl0(n, EXIT)) {
            return "Exit";
        }

        return "Invalid FocusDirection";
    }

    @Override
    public final boolean equals(Object other) {
        return equals_impl(this.value, other);
    }

    @Override
    public final int hashCode() {
        return hashCode_impl(this.value);
    }

    @Override
    public final String toString() {
        return toString_impl(this.value);
    }
}
