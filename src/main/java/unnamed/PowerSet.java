/*
 * Represents every subset of a set of at most 30 elements without materialising them. The elements
 * are indexed once at construction, size is derived as a power of two, and iteration is delegated
 * to PowerSetIterator along with that total count.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public final class PowerSet extends AbstractSet {
    public final IndexMap index;

    public PowerSet(Set elements) {
        // The 30-element cap keeps 1 << n a positive int: 30 elements give 1073741824 subsets,
        // while 31 would overflow to a negative number.
        Preconditions4.checkArgument(
                elements.size() <= 30, "Too many elements to create power set: %s > 30", elements.size());
        index = MapFactory.copyOf(elements);
    }

    @Override
    public Iterator iterator() {
        return new PowerSetIterator(this, this.size());
    }

    @Override
    public int size() {
        // With bitCount b the size is 2 to the power b; for example, b = 3 gives 8. The result is
        // always at least 1, which is why isEmpty can return false unconditionally.
        return 1 << index.bitCount;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int hashCode() {
        IndexMap index = this.index;
        // The hash is the element-set hash multiplied by 2 to the power (bitCount - 1) through a
        // left shift.
        return index.keySet().hashCode() << (index.bitCount - 1);
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof Set) {
            @SuppressWarnings("unchecked")
            Set set = (Set) o;
            // Any set whose members all belong to the base set counts as a member; objects that
            // are not sets never do.
            return index.keySet().containsAll(set);
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PowerSet) {
            PowerSet that = (PowerSet) o;
            return index.keySet().equals(that.index.keySet());
        }
        // Other sets fall back to AbstractSet's comparison by size and containment.
        return super.equals(o);
    }

    @Override
    public String toString() {
        return "powerSet(" + index + ")";
    }
}
