/*
 * Closed range of unsigned 32-bit values kept as signed ints in first and last, with step 1.
 * Membership, emptiness and bounds all use unsigned comparison, so the bit pattern -1 is the
 * largest value. EMPTY uses first -1 and last 0, which is empty because its start exceeds its end
 * when compared unsigned.
 */
package unnamed;

public final class UIntRange extends IntProgression implements ClosedRange, OpenEndRange {
    public static final UIntRangeCompanion Companion = new UIntRangeCompanion(null);
    public static final UIntRange EMPTY = new UIntRange(-1, 0, null);

    public UIntRange(int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        super(i, i2, 1, null);
    }

    public static final UIntRange access$getEMPTY$cp() {
        return EMPTY;
    }

    @ApiMarker
    public static void getEndExclusive_pVg5ArA$annotations() {
    }

    @Override
    public final boolean contains(Comparable comparable) {
        int value = ((UInt) comparable).data;
        // Unsigned comparison matters here: the full range 0..-1 contains -1, which a signed check
        // would reject.
        return Integer.compareUnsigned(this.first, value) <= 0 && Integer.compareUnsigned(value, this.last) <= 0;
    }

    @Override
    public final Comparable getEndInclusive() {
        return UInt.box_impl(this.last);
    }

    @Override
    public final boolean equals(Object obj) {
        // All empty ranges are equal to each other whatever their bounds; otherwise both bounds
        // must match.
        return (obj instanceof UIntRange) && ((isEmpty() && ((UIntRange) obj).isEmpty()) || (this.first == ((UIntRange) obj).first && this.last == ((UIntRange) obj).last));
    }

    @Override
    public final Comparable getEndExclusive() {
        int last = this.last;
        // When last is the largest unsigned value (-1), there is no exclusive bound, because
        // adding one would wrap around to 0.
        if (last != -1) {
            last++;
            return UInt.box_impl(UInt.constructor_impl(last));
        }
        Errors.throwIllegalState("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.");
        return null;
    }

    @Override
    public final Comparable getStart() {
        return UInt.box_impl(this.first);
    }

    @Override
    public final int hashCode() {
        // Empty ranges share hash -1, which keeps hashCode consistent with equals.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return Integer.compareUnsigned(this.first, this.last) > 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(UInt.toString_impl(this.first));
        sb.append("..");
        sb.append(UInt.toString_impl(this.last));
        return sb.toString();
    }

    public static final class UIntRangeCompanion {
        public UIntRangeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
