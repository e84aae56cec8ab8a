/*
 * Int-backed value type with four named levels, None as 0 through High as 3; code mostly passes
 * the raw int, box_impl wraps it in a Level2 object where an Object is needed, and equals,
 * hashCode and toString delegate to the static _impl forms.
 */
package unnamed;

public final class Level2 {
    public static final LevelCompanion Companion = new LevelCompanion(null);
    public static final int None = constructor_impl(0);
    public static final int Low = constructor_impl(1);
    public static final int Medium = constructor_impl(2);
    public static final int High = constructor_impl(3);
    public final int value;

    public Level2(int value) {
        this.value = value;
    }

    public static final int access$getHigh$cp() {
        return High;
    }

    public static final int access$getMedium$cp() {
        return Medium;
    }

    public static final Level2 box_impl(int i) {
        return new Level2(i);
    }

    public static int constructor_impl(int i) {
        return i;
    }

    /**
     * True only when obj is a boxed Level2 holding the same int, so a plain Integer 2 never equals
     * Medium.
     */
    public static boolean equals_impl(int i, Object obj) {
        if (!(obj instanceof Level2)) {
            return false;
        }
        return i == ((Level2) obj).value;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    /**
     * Values outside 0 to 3, for example 7, fail every check and print as Unknown.
     */
    public static String toString_impl(int i) {
        if (equals_impl0(i, None)) {
            return "None";
        }
        if (equals_impl0(i, Low)) {
            return "";
        }
        if (equals_impl0(i, Medium)) {
            return "Medium";
        }
        if (equals_impl0(i, High)) {
            return "High";
        }
        return "Unknown";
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
