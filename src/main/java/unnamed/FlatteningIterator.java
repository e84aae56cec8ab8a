/*
 * Walks a tree depth-first as one flat sequence. Each element returned by next is passed to
 * expander, and a non-empty child iterator is visited next while the parent is pushed on stack.
 * Exhausted iterators are popped, so hasNext only checks current. The iterator is read-only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlatteningIterator implements Iterator, IterableMarker {
    public final Function1 expander;
    public final ArrayList stack;
    public Iterator current;

    public FlatteningIterator(Iterator<Object> iterator, Function1 function1) {
        this.expander = function1;
        this.stack = new ArrayList();
        this.current = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.current.hasNext();
    }

    @Override
    public final Object next() {
        Object invoke = this.current.next();
        Iterator iterator = (Iterator)this.expander.invoke(invoke);
        ArrayList arrayList = this.stack;
        if(iterator != null && iterator.hasNext()) {
            arrayList.add(this.current);
            this.current = iterator;
        } else {
            // Unwinds every finished level at once. For example, after the last leaf of the root's
            // last child, both levels are popped, and current becomes the root iterator or the
            // last exhausted one.
            while(!this.current.hasNext() && !arrayList.isEmpty()) {
                this.current = (Iterator)ListAccess.last(arrayList);
                ListMutations.removeLast(arrayList);
            }
        }

        return invoke;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
