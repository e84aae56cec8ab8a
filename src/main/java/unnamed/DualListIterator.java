/*
 * A ListIterator with two behaviours, chosen by kind, which each constructor sets. Kind 0 walks a
 * ReversedListView by driving an iterator of its underlying list backwards: it swaps next with
 * previous and hasNext with hasPrevious, and it converts indexes through ReversedViews. Kind 1 is
 * a read-only iterator over a StateSubList. Its cursor is the index held in the IndexRef, which is
 * the element previous() would return, so -1 means the cursor is before the first element. In kind
 * 1 every mutating call goes to modificationError.
 */
package unnamed;

import java.util.ListIterator;

import kotlin.KotlinNothingValueException;

public final class DualListIterator implements ListIterator, MutableIteratorMarker
{
    // 0: reversed view over a list iterator, 1: read-only iterator over a sublist
    public final int kind;
    public final Object delegate;
    public final Object source;

    public DualListIterator(ReversedListView reversedList, int index)
    {
        this.kind = 0;
        this.source = reversedList;
        // Maps the start position into the underlying list, so reversed iteration begins at the
        // requested index of the view.
        this.delegate = reversedList.delegate.listIterator(ReversedViews._access$reversePositionIndex(reversedList, index));
    }

    @Override
    public final void add(Object obj)
    {
        switch (kind)
        {
            case 0:
                java.util.ListIterator listIterator = (java.util.ListIterator) delegate;
                listIterator.add(obj);
                // Stepping back over the inserted element keeps it behind the reversed cursor: the
                // next reversed previous() returns it and next() does not, as ListIterator.add
                // requires.
                listIterator.previous();
                return;
            default:
                // Kind 1 rejects changes through modificationError, and the throw keeps this
                // branch from returning normally.
                ListUtilsKt._access$modificationError();
                throw new KotlinNothingValueException();
        }
    }

    @Override
    public final boolean hasNext()
    {
        switch (kind)
        {
            case 0:
                return ((java.util.ListIterator) delegate).hasPrevious();
            default:
                // With index -1 and size 3, hasNext holds for indexes -1, 0 and 1, so next yields
                // elements 0 to 2.
                return ((IndexRef) delegate).index < ((StateSubList) source).size - 1;
        }
    }

    @Override
    public final boolean hasPrevious()
    {
        switch (kind)
        {
            case 0:
                return ((java.util.ListIterator) delegate).hasNext();
            default:
                return ((IndexRef) delegate).index >= 0;
        }
    }

    @Override
    public final Object next()
    {
        switch (kind)
        {
            case 0:
                return ((java.util.ListIterator) delegate).previous();
            default:
                IndexRef holder = (IndexRef) delegate;
                int i = holder.index + 1;
                StateSubList object = (StateSubList) this.source;
                // The range check runs before the new index is stored in the shared holder.
                ListUtilsKt._access$validateRange(i, object.size);
                holder.index = i;
                return object.get(i);
        }
    }

    @Override
    public final int nextIndex()
    {
        switch (kind)
        {
            case 0:
                // The view's next index is the underlying iterator's previous index, mapped back
                // to view positions.
                return ReversedViews._access$reverseIteratorIndex((ReversedListView) source, ((java.util.ListIterator) delegate).previousIndex());
            default:
                return ((IndexRef) delegate).index + 1;
        }
    }

    @Override
    public final Object previous()
    {
        switch (kind)
        {
            case 0:
                return ((java.util.ListIterator) delegate).next();
            default:
                IndexRef holder = (IndexRef) delegate;
                int i = holder.index;
                StateSubList object = (StateSubList) this.source;
                ListUtilsKt._access$validateRange(i, object.size);
                // Returns the element at the current index and then moves the cursor one back, the
                // mirror of next.
                holder.index = i - 1;
                return object.get(i);
        }
    }

    @Override
    public final int previousIndex()
    {
        switch (kind)
        {
            case 0:
                // The view's previous index comes from the underlying next index, mapped back to
                // view positions.
                return ReversedViews._access$reverseIteratorIndex((ReversedListView) source, ((java.util.ListIterator) delegate).nextIndex());
            default:
                return ((IndexRef) delegate).index;
        }
    }

    @Override
    public final void remove()
    {
        switch (kind)
        {
            case 0:
                ((java.util.ListIterator) delegate).remove();
                return;
            default:
                ListUtilsKt._access$modificationError();
                throw new KotlinNothingValueException();
        }
    }

    @Override
    public final void set(Object obj)
    {
        switch (kind)
        {
            case 0:
                ((java.util.ListIterator) delegate).set(obj);
                return;
            default:
                ListUtilsKt._access$modificationError();
                throw new KotlinNothingValueException();
        }
    }

    public DualListIterator(IndexRef delegate, StateSubList source)
    {
        this.kind = 1;
        this.delegate = delegate;
        this.source = source;
    }
}
