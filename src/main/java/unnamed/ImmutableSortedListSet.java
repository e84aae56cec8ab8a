/*
 * Holds an immutable list of elements sorted by the set's comparator and answers set and
 * navigation queries on it with binary search. headIndex and tailIndex turn a binary-search result
 * into an insertion index, and floor, lower, ceiling and higher read the element at or just before
 * that index, returning null when it falls off either end. containsAll and equals walk both
 * collections in order when the other collection shares this comparator, and otherwise fall back
 * to membership checks. Array and view details are forwarded to the backing list.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ImmutableSortedListSet extends ImmutableSortedSetBase<Object> {

    /**
     * Shared empty instance with natural ordering; queries on it hit the size-zero checks, so
     * first() and last() go to throwNoSuchElement.
     */
    public static final ImmutableSortedListSet EMPTY = new ImmutableSortedListSet(ImmutableElementList.of(), NaturalOrdering.natural());

    /**
     * Must be sorted by the comparator without duplicates, because every binary search below
     * relies on that order; being transient, default Java serialization skips it.
     */
    public final transient ImmutableElementList<Object> elements;

    public ImmutableSortedListSet(ImmutableElementList<Object> immutableElementList, Comparator<Object> comparator) {
        super(comparator);
        this.elements = immutableElementList;
    }

    // Index of the first element greater than obj (or >= obj when not inclusive).
    public final int headIndex(Object obj, boolean z) {
        Preconditions4.checkNotNull(obj);
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        // A hit at index i yields i+1 when inclusive so that floor, which subtracts one, lands on
        // the match: in [10,20,30], headIndex(20,true)=2 gives floor 20, while
        // headIndex(20,false)=1 gives lower 10.
        if (binarySearch >= 0) {
            return z ? binarySearch + 1 : binarySearch;
        }
        // Collections.binarySearch returns -(insertionPoint)-1 on a miss, and bitwise NOT recovers
        // the insertion point: searching 25 in [10,20,30] returns -3, and ~(-3)=2.
        return ~binarySearch;
    }

    // Index of the first element >= obj (or > obj when not inclusive).
    public final int tailIndex(Object obj, boolean z) {
        Preconditions4.checkNotNull(obj);
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        if (binarySearch < 0) {
            return ~binarySearch;
        }
        // Inclusive keeps the matching index for ceiling; non-inclusive steps past it for higher,
        // so 20 in [10,20,30] gives 1 or 2.
        if (z) {
            return binarySearch;
        }
        return binarySearch + 1;
    }

    @Override
    public ImmutableElementList<Object> asList() {
        return this.elements;
    }

    @Override
    public int copyIntoArray(int offset, Object[] dst) {
        return this.elements.copyIntoArray(offset, dst);
    }

    @Override
    public Object[] internalArray() {
        return this.elements.internalArray();
    }

    @Override
    public Object ceiling(Object obj) {
        int tailIndex = tailIndex(obj, true);
        // An index equal to size means no element is >= obj, as with ceiling(35) on [10,20,30].
        if (tailIndex == this.elements.size()) {
            return null;
        }
        return this.elements.get(tailIndex);
    }

    @Override
    public boolean contains(Object obj) {
        // Null and elements the comparator cannot compare both report absent instead of throwing.
        if (obj != null) {
            try {
                if (Collections.binarySearch(this.elements, obj, this.comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        Collection other = collection instanceof ElementCollectionWrapper ? ((ElementCollectionWrapper) collection).elementSet() : collection;
        // The merge walk below needs the other collection ordered by the same comparator and
        // holding at least two elements; otherwise the inherited check decides.
        if (!ComparatorUtils.hasSameComparator(this.comparator, other) || other.size() <= 1) {
            return super.containsAll(other);
        }
        // This side advances while its element is smaller, the other side advances on a match, and
        // a larger element here means the target is absent. With this {1,3,5} and other {3,5}: 1<3
        // advance, 3=3 advance other, 3<5 advance, 5=5 and other is exhausted, so true.
        ReadOnlyIterator<Object> thisArr = listIterator2();
        Iterator<?> it = other.iterator();
        ListIteratorBase listIteratorBase = (ListIteratorBase) thisArr;
        // An empty set cannot contain the other collection, which holds at least two elements
        // here.
        if (!listIteratorBase.hasNext()) {
            return false;
        }
        Object next = it.next();
        Object next2 = listIteratorBase.next();
        while (true) {
            try {
                int compare = this.comparator.compare(next2, next);
                if (compare < 0) {
                    if (!listIteratorBase.hasNext()) {
                        return false;
                    }
                    next2 = listIteratorBase.next();
                } else if (compare == 0) {
                    if (!it.hasNext()) {
                        return true;
                    }
                    next = it.next();
                } else if (compare > 0) {
                    return false;
                }
            } catch (NullPointerException e) {
                return false;
            } catch (ClassCastException e2) {
                return false;
            }
        }
    }

    @Override
    public int internalArrayEnd() {
        return this.elements.internalArrayEnd();
    }

    @Override
    public int internalArrayStart() {
        return this.elements.internalArrayStart();
    }

    @Override
    public Iterator<Object> descendingIterator() {
        // Reversing the backing list and iterating from index 0 yields elements from largest to
        // smallest.
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof Set)) {
            return false;
        }
        Set set = (Set) that;
        // Sizes must match before elements are checked, so a smaller subset never compares equal.
        if (this.elements.size() != set.size()) {
            return false;
        }
        // Two empty sets are equal whatever their comparators.
        if (isEmpty()) {
            return true;
        }
        // With the same ordering, equal sets must match element by element in lockstep; a null or
        // a nonzero comparison ends it early.
        if (ComparatorUtils.hasSameComparator(this.comparator, set)) {
            Iterator it = set.iterator();
            try {
                ReadOnlyIterator<Object> thisArr = listIterator2();
                while (true) {
                    ListIteratorBase listIteratorBase = (ListIteratorBase) thisArr;
                    if (!listIteratorBase.hasNext()) {
                        return true;
                    }
                    Object next = listIteratorBase.next();
                    Object next2 = it.next();
                    if (next2 == null || this.comparator.compare(next, next2) != 0) {
                        return false;
                    }
                }
            } catch (ClassCastException e) {
                return false;
            } catch (NoSuchElementException e2) {
                return false;
            }
        } else {
            // Orderings differ, but sizes already match, so containing every element of the other
            // set is enough for equality.
            return containsAll(set);
        }
    }

    @Override
    public Object first() {
        // Emptiness is checked before indexing, so an empty set goes to throwNoSuchElement rather
        // than reading index 0.
        if (isEmpty()) {
            XChaCha20Poly1305KeyManager.throwNoSuchElement();
            return null;
        }
        return this.elements.get(0);
    }

    @Override
    public Object floor(Object obj) {
        // Subtracting one from the inclusive head index gives the last element <= obj; -1 means
        // every element is greater, as with floor(5) on [10,20,30].
        int headIndex = headIndex(obj, true) - 1;
        if (headIndex == -1) {
            return null;
        }
        return this.elements.get(headIndex);
    }

    @Override
    public boolean isPartialView() {
        return this.elements.isPartialView();
    }

    @Override
    public Object higher(Object obj) {
        // The non-inclusive tail index skips an exact match, so higher(30) on [10,20,30] reaches
        // size and returns null.
        int tailIndex = tailIndex(obj, false);
        if (tailIndex == this.elements.size()) {
            return null;
        }
        return this.elements.get(tailIndex);
    }

    @Override
    public ReadOnlyIterator<Object> listIterator2() {
        return this.elements.listIterator(0);
    }

    @Override
    public Object last() {
        if (isEmpty()) {
            XChaCha20Poly1305KeyManager.throwNoSuchElement();
            return null;
        }
        return this.elements.get(this.elements.size() - 1);
    }

    @Override
    public Object lower(Object obj) {
        // The non-inclusive head index minus one gives the last element strictly below obj:
        // lower(20) on [10,20,30] is 10.
        int headIndex = headIndex(obj, false) - 1;
        if (headIndex == -1) {
            return null;
        }
        return this.elements.get(headIndex);
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
