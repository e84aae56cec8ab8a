/*
 * Cuts ordered by a comparable endpoint. A cut is compared first against two singleton markers,
 * then by endpoint, then by cut kind. Subclasses supply bound types, descriptions, membership
 * tests and hash codes.
 */
package unnamed;

import java.io.Serializable;

public abstract class Range2 implements Comparable, Serializable {
    private static final long serialVersionUID = 0;
    public final Comparable endpoint;

    public Range2(Comparable comparable) {
        this.endpoint = comparable;
    }

    public static OpenLowerCut belowValue(Comparable comparable) {
        return new OpenLowerCut(Preconditions4.checkNotNull(comparable));
    }

    public static hf2 aboveValue(Comparable comparable) {
        return new hf2(Preconditions4.checkNotNull(comparable));
    }

    public abstract zu0 lowerBoundType();

    public abstract void describeAsLowerBound(StringBuilder sb);

    public abstract void describeAsUpperBound(StringBuilder sb);

    public abstract boolean isLessThan(Comparable comparable);

    public abstract zu0 upperBoundType();

    public Comparable getEndpoint() {
        return this.endpoint;
    }

    public int compareToCut(Range2 other) {
        // The two marker instances are matched by identity before any endpoint is read: this cut
        // sorts above the first and below the second.
        if (other == gf2.INSTANCE) {
            return 1;
        }
        if (other == ef2.INSTANCE) {
            return -1;
        }
        Comparable comparable = this.endpoint;
        Comparable endpoint = other.endpoint;
        NaturalOrdering2 ordering = NaturalOrdering2.INSTANCE;
        // For example, endpoints 3 and 5 give a negative result, while endpoints 5 and 5 give zero
        // and leave the order to the cut kind.
        int compareTo = comparable.compareTo(endpoint);
        if (compareTo != 0) {
            return compareTo;
        }
        // Equal endpoints: an OpenLowerCut sorts after a cut of the other kind.
        return Boolean.compare(this instanceof OpenLowerCut, other instanceof OpenLowerCut);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        return compareToCut((Range2) obj);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Range2)) {
            return false;
        }
        Range2 other = (Range2) obj;
        // When two endpoints cannot be compared with each other, compareTo throws
        // ClassCastException, which is reported as not equal.
        try {
            if (compareToCut(other) == 0) {
                return true;
            }
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * Must agree with equals, which treats cuts as equal when they have equal endpoints and are of
     * the same kind.
     */
    public abstract int hashCode();
}
