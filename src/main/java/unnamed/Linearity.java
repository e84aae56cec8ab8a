/*
 * Wraps an int code as a value type with three named codes, 1, 2 and 3, kept as plain ints and
 * boxed into a Linearity only through box_impl or the constructor. The static _impl helpers work
 * on raw ints, and equals, hashCode and toString pass the stored value to them.
 */
package unnamed;

public final class Linearity {
    public static final LinearityCompanion Companion;
    public final int value;
    public static final int LINEAR = constructor_impl(1);
    public static final int FONT_HINTING = constructor_impl(2);
    public static final int NONE = constructor_impl(3);

    public Linearity(int i) {
        this.value = i;
    }

    public static final Linearity box_impl(int i) {
        return new Linearity(i);
    }

    public static int constructor_impl(int value) {
        return value;
    }

    /**
     * A bare Integer never matches here; only a Linearity with the same code does.
     */
    public static boolean equals_impl(int i, Object obj) {
        return (obj instanceof Linearity) && i == ((Linearity) obj).value;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static String toString_impl(int i) {
        // Any other code, such as 0 or 4, prints as Invalid.
        return equals_impl0(i, LINEAR) ? "Linearity.Linear" : equals_impl0(i, FONT_HINTING) ? "Linearity.FontHinting" : equals_impl0(i, NONE) ? "Linearity.None" : "Invalid";
    }

    static {
        LinearityCompanion linearityCompanion = new LinearityCompanion(null);
        Companion = linearityCompanion;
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
