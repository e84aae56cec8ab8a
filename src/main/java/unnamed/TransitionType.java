/*
 * Wraps an int transition kind. Static helpers work on the raw int, and the boxed instance methods
 * delegate to them. The constants are 0 for TRANSLATE, 1 for ROTATE and 2 for MORPH.
 */
package unnamed;

public final class TransitionType {
    public static final TransitionTypeCompanion Companion = new TransitionTypeCompanion(null);
    public static final int MORPH = constructor_impl(2);
    public static final int ROTATE = constructor_impl(1);
    public static final int TRANSLATE = constructor_impl(0);
    public final int value;

    public TransitionType(int value) {
        this.value = value;
    }

    public static final TransitionType box_impl(int i) {
        return new TransitionType(i);
    }

    public static int constructor_impl(int i) {
        return i;
    }

    public static boolean equals_impl(int i, Object obj) {
        // Only another TransitionType with the same value is equal, so a plain Integer 1 does not
        // equal a boxed ROTATE.
        return (obj instanceof TransitionType) && i == ((TransitionType) obj).value;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static String toString_impl(int i) {
        // Values other than 0, 1 and 2, such as 5, print as "Unknown".
        return equals_impl0(i, TRANSLATE) ? "Translate" : equals_impl0(i, ROTATE) ? "Rotate" : equals_impl0(i, MORPH) ? "Morph" : "Unknown";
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
