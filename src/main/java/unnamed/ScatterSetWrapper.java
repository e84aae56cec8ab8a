/*
 * Exposes a MutableOrderedSet through java.util.Collection by passing most calls to that set and
 * reading the count from its size field. The wrapper keeps a reference to the set passed in, so
 * changes made through either one show in the other. The no-argument constructor goes through the
 * masked constructor, which creates a fresh empty ordered scatter set. addAll and removeIf throw
 * UnsupportedOperationException, while add, remove, removeAll, retainAll and clear pass to the
 * set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

public final class ScatterSetWrapper implements Collection, IterableMarker {
    public static final int $stable = 8;
    public final MutableOrderedSet set;

    public ScatterSetWrapper() {
        // Mask 1 sets bit 0, so the null set is ignored and a new empty set is used.
        this(null, 1, null);
    }

    public static void getSet$annotations() {
    }

    @Override // java.util.Collection
    public final boolean add(Object o) {
        return this.set.add(o);
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        this.set.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object o) {
        return this.set.contains(o);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // Stops at the first element that is missing; an empty argument returns true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!this.set.contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.set.size == 0;
    }

    @Override // java.util.Iterable
    public final Iterator iterator() {
        MutableOrderedSet set = this.set;
        // Iteration goes through an OrderedSetIteration over the set, wrapped in a
        // SequenceIterator, and follows the order that it yields.
        return new SequenceIterator(new OrderedSetIteration(set));
    }

    @Override // java.util.Collection
    public final boolean remove(Object o) {
        return this.set.remove(o);
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        return this.set.removeAll(collection);
    }

    @Override // java.util.Collection
    public final boolean removeIf(Predicate predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        return this.set.retainAll(collection);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.set.size;
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionArrays.toArray(this);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        return CollectionArrays.toArray(this, array);
    }

    // Bit 0 of the mask selects a new empty set instead of the given one
    public ScatterSetWrapper(MutableOrderedSet set, int i, ConstructorMarker marker) {
        // For example, i = 0 keeps the given set as is, null included, while i = 1 discards it.
        this((i & 1) != 0 ? ScatterSets.mutableOrderedScatterSetOf() : set);
    }

    public ScatterSetWrapper(MutableOrderedSet set) {
        this.set = set;
    }
}
