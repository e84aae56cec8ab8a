/*
 * A closed range of long values from a to b, created by passing start, end and a step of 1 to the
 * parent constructor. A start above the end makes the range empty, as EMPTY does. Membership, the
 * exclusive end, equality and hashing all read the inherited fields a and b. Every empty range
 * equals every other empty range and shares one hash.
 */
package unnamed;

public final class LongRange extends km6 implements hn1, p58 {
    public static final Companion Companion;
    public static final LongRange EMPTY;

    static {
        Companion = new Companion(null);
        // A start of 1 above an end of 0 gives the canonical empty range.
        EMPTY = new LongRange(1L, 0L);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    @mu2
    public static void getEndExclusive$annotations() {
    }

    @Override
    public final boolean a(Comparable value) {
        // Casting throws ClassCastException if value is not a Number, and longValue truncates
        // fractional numbers before the check.
        long longValue = ((Number) value).longValue();
        return this.a <= longValue && longValue <= this.b;
    }

    @Override
    public final Comparable f() {
        long value = this.b;
        // The exclusive bound is b + 1, so 1..5 gives 6. At MAX_VALUE that would overflow, so
        // fec.A is called instead and null follows.
        if(value != Long.MAX_VALUE) {
            return value + 1L;
        }
        fec.A("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.");
        return null;
    }

    @Override
    public final Comparable d() {
        return this.b;
    }

    @Override
    public final Comparable getStart() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongRange) {
            LongRange range = (LongRange) other;
            // Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0.
            if (!this.isEmpty() || !range.isEmpty()) {
                return this.a == range.a && this.b == range.b;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashing consistent with equals.
        if (this.isEmpty()) {
            return -1;
        }
        return Long.hashCode(this.b) + Long.hashCode(this.a) * 31;
    }

    @Override
    public final boolean isEmpty() {
        return this.a > this.b;
    }

    @Override
    public final String toString() {
        return this.a + ".." + this.b;
    }

    public static final class Companion {
        public Companion(eo2 marker) {
        }
    }
}
