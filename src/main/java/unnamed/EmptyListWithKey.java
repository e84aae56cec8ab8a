/*
 * Presents a List that is always empty. Every read delegates to Collections.EMPTY_LIST, and every
 * add throws an IllegalArgumentException naming the stored key. Insert calls check their arguments
 * before the key error is thrown.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class EmptyListWithKey extends ForwardingBase implements List {
    public final Object key;

    public EmptyListWithKey(Object k) {
        super(13);
        this.key = k;
    }

    @Override
    public final Collection delegate() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void add(int i, Object obj) {
        // With size 0 the only valid insert position is 0, and the index is checked against that
        // before the key error.
        Preconditions4.checkPositionIndex(i, 0);
        throw new IllegalArgumentException("Key does not satisfy predicate: " + this.key);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // A null collection is checked before the index.
        Preconditions4.checkNotNull(collection);
        Preconditions4.checkPositionIndex(i, 0);
        throw new IllegalArgumentException("Key does not satisfy predicate: " + this.key);
    }

    @Override
    public final Object delegateObject() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to itself and to any List that the empty list equals, meaning any empty List,
        // which matches hashCode below.
        return obj == this || Collections.EMPTY_LIST.equals(obj);
    }

    @Override
    public final Object get(int i) {
        // No index is valid on an empty list, so this always throws IndexOutOfBoundsException.
        return Collections.EMPTY_LIST.get(i);
    }

    @Override
    public final int hashCode() {
        return Collections.EMPTY_LIST.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        return Collections.EMPTY_LIST.indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return Collections.EMPTY_LIST.lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        return Collections.EMPTY_LIST.listIterator();
    }

    @Override
    public final Object remove(int i) {
        // Remove and set always throw, because the delegate is empty and cannot be changed.
        return Collections.EMPTY_LIST.remove(i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return Collections.EMPTY_LIST.set(i, obj);
    }

    @Override
    public final List subList(int i, int i2) {
        // Only subList(0, 0) succeeds, and it returns an empty list.
        return Collections.EMPTY_LIST.subList(i, i2);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return Collections.EMPTY_LIST.listIterator(i);
    }

    @Override
    public final boolean add(Object obj) {
        // add(0, obj) always throws, so the throw null after it is never reached. It only
        // satisfies the boolean return type.
        add(0, obj);
        throw null;
    }

    @Override
    public final boolean addAll(Collection collection) {
        addAll(0, collection);
        throw null;
    }
}
