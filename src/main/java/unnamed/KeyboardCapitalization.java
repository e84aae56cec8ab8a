/*
 * Represents a keyboard capitalization setting as a boxed int, with static _impl helpers that work
 * on the raw value. Values -1 to 3 have names in toString_impl. 0 has no constant field and is
 * reached through access$getNone$cp. A boxed instance equals only another boxed instance with the
 * same packedValue.
 */
package unnamed;

public final class KeyboardCapitalization {
    public static final KeyboardCapitalizationCompanion Companion = new KeyboardCapitalizationCompanion( (DefaultConstructorMarker) null );
    public static final int Characters = 1;
    public static final int Sentences = 3;
    public static final int Unspecified = -1;
    public static final int Words = 2;
    public final int packedValue;

    public KeyboardCapitalization(int packedValue) {
        this.packedValue = packedValue;
    }

    public static final KeyboardCapitalization box_impl(int value) {
        return new KeyboardCapitalization(value);
    }

    public static boolean equals_impl(int value, Object other) {
        // A raw Integer with the same value is not equal, because only a KeyboardCapitalization
        // passes this check.
        if (!(other instanceof KeyboardCapitalization)) {
            return false;
        } else {
            return value == ((KeyboardCapitalization)other).packedValue;
        }
    }

    public static final boolean equals_impl0(int first, int second) {
        boolean result;
        if (first == second) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static int hashCode_impl(int value) {
        // Integer.hashCode returns the value itself, so the hash of Words is 2.
        return Integer.hashCode(value);
    }

    public static String toString_impl(int value) {
        String name;
        if (equals_impl0(value, -1)) {
            name = "Unspecified";
        } else if (equals_impl0(value, 0)) {
            name = "None";
        } else if (equals_impl0(value, 1)) {
            name = "Characters";
        } else if (equals_impl0(value, 2)) {
            name = "Words";
        } else if (equals_impl0(value, 3)) {
            name = "Sentences";
        } else {
            // Any other value, for example 4 or -2, prints as Invalid rather than throwing.
            name = "Invalid";
        }

        return name;
    }

    @Override
    public final boolean equals(Object other) {
        return equals_impl(this.packedValue, other);
    }

    @Override
    public final int hashCode() {
        return hashCode_impl(this.packedValue);
    }

    @Override
    public final String toString() {
        return toString_impl(this.packedValue);
    }

    public static final int access$getCharacters$cp() {
        return Characters;
    }

    public static final int access$getNone$cp() {
        return 0;
    }

    public static final int access$getSentences$cp() {
        return Sentences;
    }

    public static final int access$getUnspecified$cp() {
        return Unspecified;
    }

    public static final int access$getWords$cp() {
        return Words;
    }
}
