/*
 * Wraps one value. Static helpers work on the raw value and the instance methods delegate to them,
 * so a boxed value and its contents agree on hash and text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StableValue {

    public final Object value;

    public StableValue(Object value) {
        this.value = value;
    }

    public static final StableValue box_impl(Object p1) {
        return new StableValue(p1);
    }

    public static <T> Object constructor_impl(T value) {
        return value;
    }

    public static boolean equals_impl(Object p1, Object p2) {
        // A bare unboxed value never equals a box; only another StableValue with equal contents
        // does, and null contents equal null.
        if (!(p2 instanceof StableValue)) return false;
        if (!Intrinsics.areEqual(p1, ((StableValue) p2).value)) return false;

        return true;
    }

    public static final boolean equals_impl0(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int hashCode_impl(Object value) {
        // A null value hashes to 0, which is consistent with two null contents being equal.
        if (value == null) {
            return 0;
        }

        return value.hashCode();
    }

    public static String toString_impl(Object value) {
        return "StableValue(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object p1) {
        return StableValue.equals_impl(this.value, p1);
    }

    @Override
    public final int hashCode() {
        return StableValue.hashCode_impl(this.value);
    }

    @Override
    public final String toString() {
        return StableValue.toString_impl(this.value);
    }
}
