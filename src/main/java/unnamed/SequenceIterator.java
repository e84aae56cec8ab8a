/*
 * An Iterator over the elements of a generator built by cga.iterator, either from a km7 source
 * (kind 0) or from an an7 source (kind 1), and this iterator is passed to that generator. hasNext
 * and next forward to the generator the same way for both kinds, while remove() works on the
 * source's b field directly, using spaces, which starts at -1.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, xr5 {
    public final int kind;
    public final Object sequence;
    public int spaces;
    public final Iterator iterator;

    public SequenceIterator(an7 mutableSequenceSource) {
        this.kind = 1;
        this.sequence = mutableSequenceSource;
        this.spaces = -1;
        this.iterator = cga.iterator(new zm7(mutableSequenceSource, this, null));
    }

    public SequenceIterator(km7 sequenceSource) {
        this.kind = 0;
        this.sequence = sequenceSource;
        this.spaces = -1;
        this.iterator = cga.iterator(new im7(sequenceSource, this, null));
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return this.iterator.next();
            default:
                return this.iterator.next();
        }
    }

    // Removes the element last returned by next(); does nothing if there is none.
    @Override
    public final void remove() {
        int kind = this.kind;
        Object sequence = this.sequence;
        switch (kind) {
            case 0:
                // Acts only when spaces is not -1, passing it to i (kind 0) or n (kind 1), then
                // resets it to -1, so a second remove() with no next() in between does nothing.
                if (this.spaces != -1) {
                    ((km7) sequence).b.i(this.spaces);
                    this.spaces = -1;
                }
                return;
            default:
                if (this.spaces != -1) {
                    ((an7) sequence).b.n(this.spaces);
                    this.spaces = -1;
                }
                return;
        }
    }
}
