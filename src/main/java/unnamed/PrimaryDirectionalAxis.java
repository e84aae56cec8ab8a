/*
 * Boxed form of an int-backed value type for a pointer event's primary motion axis. Static *_impl
 * helpers work on the raw int, and the instance's equals, hashCode and toString delegate to them.
 */
package unnamed;

public final class PrimaryDirectionalAxis {
    public final int value;
    public static final int MOTION_AXIS_DEFAULT;
    public static final int MOTION_AXIS_IGNORE;
    public static final PrimaryDirectionalAxisCompanion Companion;

    public PrimaryDirectionalAxis(int value) {
        this.value = value;
    }

    /**
     * Returns 0, the raw value behind the none constant.
     */
    public static final int access$getNone$cp() {
        return 0;
    }

    public static final PrimaryDirectionalAxis box_impl(int value) {
        return new PrimaryDirectionalAxis(value);
    }

    /**
     * Equal only to another boxed instance holding the same int; a raw Integer never matches.
     */
    public static boolean equals_impl(int value, Object other) {
        if (!(other instanceof PrimaryDirectionalAxis)) {
            return false;
        } else {
            return value == ((PrimaryDirectionalAxis)other).value;
        }
    }

    /**
     * Compares two raw values directly, without boxing either.
     */
    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    public static int hashCode_impl(int value) {
        return Integer.hashCode(value);
    }

    public static String toString_impl(int value) {
        return StringBuilders.wrapInt(value, "IndirectPointerEventPrimaryDirectionalMotionAxis(value=", ")");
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

    static {
        Companion = new PrimaryDirectionalAxisCompanion(null);
        MOTION_AXIS_DEFAULT = 1;
        MOTION_AXIS_IGNORE = 2;
    }
}
