/*
 * Boxed wrapper around an int text-overflow mode, with static helpers that work on the raw int so
 * most code can pass plain ints around.
 */
package unnamed;

public final class TextOverflow {
    public static final TextOverflowCompanion Companion = new TextOverflowCompanion(null);
    public static final int Clip = 1;
    public static final int Ellipsis = 2;
    public static final int MiddleEllipsis = 5;
    public static final int StartEllipsis = 4;
    public static final int Visible = 3;
    public final int value;

    public TextOverflow(int i) {
        this.value = i;
    }

    public static final TextOverflow box_impl(int i) {
        // Creates a new wrapper on every call, so wrappers must be compared with equals, never
        // with ==.
        return new TextOverflow(i);
    }

    /**
     * No range check: any int, including 0 or 6, becomes a value, and only toString reports it as
     * "Invalid".
     */
    public static int constructor_impl(int i) {
        return i;
    }

    /**
     * True only for another TextOverflow wrapper holding the same int; an Integer with the same
     * value is not equal.
     */
    public static boolean equals_impl(int i, Object obj) {
        return (obj instanceof TextOverflow) && i == ((TextOverflow) obj).value;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static String toString_impl(int i) {
        // Example: 4 gives "StartEllipsis", 5 gives "MiddleEllipsis", and any value outside 1 to 5
        // gives "Invalid".
        return equals_impl0(i, Clip) ? "Clip" : equals_impl0(i, Ellipsis) ? "Ellipsis" : equals_impl0(i, MiddleEllipsis) ? "MiddleEllipsis" : equals_impl0(i, Visible) ? "Visible" : equals_impl0(i, StartEllipsis) ? "StartEllipsis" : "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        return equals_impl(this.value, obj);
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
