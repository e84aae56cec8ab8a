/*
 * Wraps a plain Comparator as a Guava Ordering. Comparison, equality, hash code and string form
 * all defer to the wrapped comparator, so two wrappers around equal comparators are equal and hash
 * alike.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends Ordering implements Serializable {
    private static final long serialVersionUID = 0;
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator) {
        super();
        // A null comparator fails here with a NullPointerException, so the other methods need no
        // null checks.
        this.comparator = Preconditions.checkNotNull(comparator);
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ComparatorOrdering)) {
            return false;
        }
        return this.comparator.equals(((ComparatorOrdering) obj).comparator);
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
