/*
 * Presents a list iterator in reverse: each forward call here calls the delegate's backward
 * counterpart, and each backward call its forward one. Indexes are the delegate's, passed through
 * indexMapper. canRemove records whether the last move returned an element, as remove and set
 * require.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexMappingListIterator<E> implements ListIterator<E> {
    public final ListIterator<E> delegate;
    public final IndexMapper indexMapper;
    public boolean canRemove = false;

    public IndexMappingListIterator(IndexMapper indexMapper, ListIterator<E> delegateIterator) {
        this.delegate = delegateIterator;
        this.indexMapper = indexMapper;
    }

    @Override // java.util.ListIterator
    public void add(E object) {
        this.delegate.add(object);
        // Stepping the delegate back over the new element leaves it on the reversed previous side,
        // as ListIterator.add requires: a following next is unaffected, and previous returns the
        // added element.
        this.delegate.previous();
        this.canRemove = false;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public E next() {
        if (!this.delegate.hasPrevious()) {
            Failures.noSuchElement();
            return null;
        }
        this.canRemove = true;
        return this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        // Indexes follow indexMapper's numbering, not the delegate's.
        return this.indexMapper.map(this.delegate.nextIndex());
    }

    @Override // java.util.ListIterator
    public E previous() {
        if (!this.delegate.hasNext()) {
            Failures.noSuchElement();
            return null;
        }
        this.canRemove = true;
        return this.delegate.next();
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        return nextIndex() - 1;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public void remove() {
        Checks.checkRemove(this.canRemove);
        this.delegate.remove();
        this.canRemove = false;
    }

    @Override // java.util.ListIterator
    public void set(E object) {
        // set shares the remove flag, so it is refused after add or remove until another next or
        // previous call.
        Preconditions4.checkState(this.canRemove);
        this.delegate.set(object);
    }
}
