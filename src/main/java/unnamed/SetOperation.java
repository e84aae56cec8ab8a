/*
 * Int-backed value wrapper naming five set operations. Static helpers compare, hash and print raw
 * codes, and a boxed form serves object use.
 */
package unnamed;

public final class SetOperation {
    public static final SetOperationCompanion Companion = new SetOperationCompanion(null);
    /**
     * Codes 0 to 4 map, in order, to difference, intersect, union, xor and reverse difference.
     */
    public static final int difference = constructor_impl(0);
    public static final int intersect = constructor_impl(1);
    public static final int union = constructor_impl(2);
    public static final int xor = constructor_impl(3);
    public static final int reverseDifference = constructor_impl(4);

    public SetOperation(int i) {
        this.value = i;
    }

    public static final SetOperation box_impl(int i) {
        return new SetOperation(i);
    }

    public static int constructor_impl(int i) {
        return i;
    }

    public static boolean equals_impl(int i, Object obj) {
        // Equal only to a boxed SetOperation with the same code; an Integer 2 does not equal
        // box_impl(2).
        return (obj instanceof SetOperation) && i == ((SetOperation) obj).value;
    }

    public static final boolean equals_impl0(int i, int i2) {
        return i == i2;
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static String toString_impl(int i) {
        // Checks each named code in turn; any code outside 0 to 4, such as 7, prints as Unknown.
        return equals_impl0(i, difference) ? "Difference" : equals_impl0(i, intersect) ? "Intersect" : equals_impl0(i, union) ? "Union" : equals_impl0(i, xor) ? "Xor" : equals_impl0(i, reverseDifference) ? "ReverseDifference" : "Unknown";
    }

    public final boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final int hashCode() {
        return hashCode_impl(this.value);
    }

    public final String toString() {
        return toString_impl(this.value);
    }

    public final int value;
}
