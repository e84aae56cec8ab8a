/*
 * Wraps a pixel count as a Dimension in inline-class style. The static *_impl methods operate on
 * the raw int, and the instance methods delegate to them; constructor_impl is where the value is
 * checked.
 */
package unnamed;

public final class Pixels implements Dimension {
    public final int value;

    public Pixels(int value) {
        this.value = value;
    }

    public static final Pixels box_impl(int i) {
        return new Pixels(i);
    }

    public static int constructor_impl(int i) {
        // Only positive counts are returned; 0 or a negative count goes to
        // ThrowHelper.throwIllegalArgument.
        if (i > 0) {
            return i;
        }
        ThrowHelper.throwIllegalArgument("px must be > 0.");
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        return Pixels.equals_impl(this.value, other);
    }

    public static boolean equals_impl(int i, Object obj) {
        // A Pixels equals only another Pixels with the same value; an Integer holding that number
        // is not equal.
        return (obj instanceof Pixels) && i == ((Pixels) obj).value;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    @Override
    public final int hashCode() {
        return Pixels.hashCode_impl(this.value);
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    @Override
    public final String toString() {
        return Pixels.toString_impl(this.value);
    }

    public static String toString_impl(int i) {
        return StringBuilders.concat(i, "Pixels(px=", ")");
    }
}
