/*
 * An int-backed value type for shape kinds. POINTS, LINES and POLYGON are 0, 1 and 2. The static
 * _impl methods work on the raw int, and the instance methods delegate to them with the stored
 * value.
 */
package unnamed;

public final class ShapeKind {
    public static final NoOpInitializer Companion = new NoOpInitializer(null);
    public static final int LINES;
    public static final int POINTS;
    public static final int POLYGON;

    public final int value;

    public ShapeKind(int i) {
        this.value = i;
    }

    public static final ShapeKind box_impl(int i) {
        return new ShapeKind(i);
    }

    public static String toString_impl(int i) {
        if (equals_impl0(i, POINTS)) {
            return "Points";
        }
        // Any other value, such as 5, prints "Unknown".
        return equals_impl0(i, LINES) ? "Lines" : equals_impl0(i, POLYGON) ? "Polygon" : "Unknown";
    }

    public static int constructor_impl(int i) {
        return i;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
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

    static {
        // constructor_impl returns its argument unchanged, so these constants are plain ints.
        POINTS = constructor_impl(0);
        LINES = constructor_impl(1);
        POLYGON = constructor_impl(2);
    }

    public static boolean equals_impl(int i, Object obj) {
        // Equal only to another ShapeKind with the same int; a raw Integer never compares equal.
        return (obj instanceof ShapeKind) && i == ((ShapeKind) obj).value;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }
}
