/*
 * Predicate that is true when any predicate in its list accepts the input. The list is checked in
 * order and the check stops at the first match, so an empty list is always false. The given list
 * itself is kept, so later changes to it are seen.
 */
package unnamed;

import com.google.common.base.Predicate;
import java.io.Serializable;
import java.util.stream.Collectors;
import java.util.List;

public final class OrPredicate implements Predicate, Serializable {
    public final List predicates;
    private static final long serialVersionUID = 0L;

    public OrPredicate(List list) {
        predicates = list;
    }

    @Override
    public boolean apply(Object o) {
        for (int i = 0; i < predicates.size(); i++) {
            // Every element must be a Predicate, or this cast throws.
            Predicate pred = (Predicate) predicates.get(i);
            if (pred.apply(o)) return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OrPredicate)) return false;
        OrPredicate other = (OrPredicate) o;
        // List equality depends on order, so the same predicates in a different order are not
        // equal.
        return predicates.equals(other.predicates);
    }

    @Override
    public int hashCode() {
        int h = 87855567;
        return predicates.hashCode() + h;
    }

    @Override
    public String toString() {
        return (String) predicates.stream().map(String::valueOf).collect(Collectors.joining(",", "Predicates.or(", ")"));
    }
}
