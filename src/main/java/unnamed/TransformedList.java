/*
 * Shows a backing list with each element passed through a mapper as it is read. Nothing is cached,
 * so the mapper runs on every get or iteration step and sees later changes to the backing list.
 * Size, emptiness and removals go straight to the backing list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList<Object> implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final List<Object> list;
    public final Mapper2 function;

    public TransformedList(List<Object> list, Mapper2 mapper2) {
        this.list = NullChecks.checkNotNull(list);
        this.function = NullChecks.checkNotNull(mapper2);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        Object obj = this.list.get(i);
        return this.function.apply(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator<Object> iterator() {
        // Iteration goes through listIterator(0), which wraps the backing list's own iterator.
        return listIterator();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator<Object> listIterator(int i) {
        return new MappingListIterator(this, this.list.listIterator(i), 0);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        Object objRemove = this.list.remove(i);
        // Removes the element from the backing list and returns its mapped form.
        return this.function.apply(objRemove);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        // Clears the backing range from i up to but not including i2 in one step through subList,
        // rather than removing elements one at a time.
        this.list.subList(i, i2).clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.list.size();
    }
}
