/*
 * Shows a list in reverse order as a view over the delegate, which is stored by reference. Size
 * and element reads go straight to the delegate, so later changes to it show through.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ReversedList2 extends AbstractList3 {
    public final List delegate;

    public ReversedList2(List<Object> delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override
    public final Object get(int index) {
        // The requested position is translated by the reverse-index helper before the delegate is
        // read.
        return this.delegate.get(ReversedListKt._access$reverseElementIndex(this, index));
    }

    @Override
    public final int getSize() {
        return this.delegate.size();
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReversedListIterator(this, index);
    }
}
