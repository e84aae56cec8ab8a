/*
 * Holds three longs, compared field by field, with a hash built from the same fields so that equal
 * triples hash alike.
 */
package unnamed;

public final class LongTriple implements ValueType {
    public final long first;
    public final long second;
    public final long third;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other == null || LongTriple.class != other.getClass()) {
            return false;
        } else {
            final LongTriple that = (LongTriple) other;
            return (Color2.equals_impl0(first, that.first) &&
                    (Color2.equals_impl0(second, that.second) &&
                            (Color2.equals_impl0(this.third, that.third))));
        }
    }

    @Override
    public final int hashCode() {
        int hash = HashUtils.combine(Color2.hashCode_impl(first) * 31, 31, second);
        return Color2.hashCode_impl(this.third) + hash;
    }

    public LongTriple(long first, long second, long third, DefaultConstructorMarker $constructor_marker) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
