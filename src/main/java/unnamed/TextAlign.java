/*
 * Wraps an int alignment code and provides static helpers that work on the raw int. The constants
 * LEFT to END are 1 to 6, and UNSPECIFIED is 0. The instance equals, hashCode and toString
 * delegate to the static _impl methods, so boxed and raw handling agree.
 */
package unnamed;

public final class TextAlign {
    /**
     * Holds the raw code, which is not checked against the constants.
     */
    public final int value;

    public TextAlign(int value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return TextAlign.equals_impl(this.value, other);
    }

    @Override
    public final int hashCode() {
        return TextAlign.hashCode_impl(this.value);
    }

    @Override
    public final String toString() {
        return TextAlign.toString_impl(this.value);
    }

    /**
     * Box [value] into [TextAlign]
     */
    public static final TextAlign box_impl(int value) {
        return new TextAlign(value);
    }

    /**
     * Constructs a new [TextAlign]
     */
    public static int constructor_impl(int value) {
        // Returns the int unchanged with no range check, so each constant is just its number.
        return value;
    }

    /**
     * Tests the constants in order and returns the matching name: 3 gives "Center" and 0 gives
     * "Unspecified". Any other code, such as 7 or -1, yields "Invalid".
     */
    public static String toString_impl(int value) {
        return TextAlign.equals_impl0(value, LEFT) ? "Left" : TextAlign.equals_impl0(value, RIGHT) ? "Right" : TextAlign.equals_impl0(value, CENTER) ? "Center" : TextAlign.equals_impl0(value, JUSTIFY) ? "Justify" : TextAlign.equals_impl0(value, START) ? "Start" : TextAlign.equals_impl0(value, END) ? "End" : TextAlign.equals_impl0(value, UNSPECIFIED) ? "Unspecified" : "Invalid";
    }

    /**
     * Returns a `Boolean` indicating whether an object is equal to this one.
     */
    public static boolean equals_impl(int value, Object other) {
        // Only another boxed TextAlign can be equal. An Integer holding the same number is not.
        if (!(other instanceof TextAlign)) {
            return false;
        } else {
            return value == ((TextAlign) other).value;
        }
    }

    /**
     * Returns the hash code of the given value.
     */
    public static int hashCode_impl(int value) {
        // Integer.hashCode returns the int itself, so a TextAlign of 3 hashes to 3.
        return Integer.hashCode(value);
    }

    /**
     * Returns a `Boolean` indicating whether two raw values are equal.
     */
    public static final boolean equals_impl0(int value, int other) {
        return value == other;
    }

    public static final int LEFT = TextAlign.constructor_impl(1);

    public static final int RIGHT = TextAlign.constructor_impl(2);

    public static final int CENTER = TextAlign.constructor_impl(3);

    public static final int JUSTIFY = TextAlign.constructor_impl(4);

    public static final int START = TextAlign.constructor_impl(5);

    public static final int END = TextAlign.constructor_impl(6);

    public static final int UNSPECIFIED = TextAlign.constructor_impl(0);

    public static final Companion Companion = new Companion(null);
}
