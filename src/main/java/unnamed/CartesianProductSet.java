/*
 * Presents the Cartesian product of a list of sets as a Set. Iteration and size come from the
 * elements collection it forwards to, while membership, equality and hashing are computed from the
 * component sets. A candidate is a member only if it is a List with one entry per component set,
 * each entry contained in the set at the same position.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class CartesianProductSet extends ForwardingCollection implements Set {
    public final transient ImmutableElementList sets;

    public final transient ElementCollection elements;

    public CartesianProductSet(ImmutableElementList immutableElementList, ElementCollection elementCollection) {
        super(13);
        this.sets = immutableElementList;
        this.elements = elementCollection;
    }

    @Override
    public final Object delegateObject() {
        return this.elements;
    }

    @Override
    public final Collection delegateCollection() {
        return this.elements;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        // Wrong-arity tuples can never be members, and this check also keeps the index below
        // within the sets list.
        if (list.size() != this.sets.size()) {
            return false;
        }
        int i = 0;
        for (Object element : list) {
            if (!((SetElement) this.sets.get(i)).contains(element)) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CartesianProductSet) {
            // Two products with equal component lists hold the same tuples, so no element scan is
            // needed.
            return this.sets.equals(((CartesianProductSet) obj).sets);
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            if (size() == set.size() && containsAll(set)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // ~~ keeps each intermediate result an int
        int adjust = size() - 1;
        for (int i = 0; i < this.sets.size(); i++) {
            adjust = ~~(adjust * 31);
        }
        int hash = 1;
        ElementListIterator it = this.sets.listIterator(0);
        while (it.hasNext()) {
            Set set = (Set) it.next();
            // Each set's hash is weighted by size() / set.size(): if size() is 6, a 2-element set
            // gets weight 3 and a 3-element set gets 2.
            hash = ~~(set.hashCode() * (size() / set.size()) + hash * 31);
        }
        return ~~(hash + adjust);
    }
}
