/*
 * A read-only view of all the values in a ReadOnlyMultimap. Size, membership and iteration are
 * read from the owner each time, so the view follows the owner rather than keeping values of its
 * own.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableSetSlice extends ReadOnlyCollection {

    private static final long serialVersionUID = 0;
    /**
     * Marked transient, so default serialization skips it.
     */
    public final transient ReadOnlyMultimap owner;

    public ImmutableSetSlice(ReadOnlyMultimap owner) {
        this.owner = owner;
    }

    @Override
    public final int copyIntoArray(int offset, Object [] dst) {
        // Copies each value collection of the owner's map into dst in turn, each starting at the
        // offset the previous one returned. Collections of 2 and 3 values from offset 0 fill slots
        // 0 to 4 and return 5.
        final Iterator iterator = owner.map.readOnlyValues().readOnlyIterator();

        while(iterator.hasNext()) {
            offset = ((ReadOnlyCollection) iterator.next()).copyIntoArray(offset, dst);
        }

        return offset;
    }

    @Override
    public final boolean contains(Object p0) {
        return owner.containsValue(p0) ;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return new MultimapValueIterator(owner);
    }

    @Override
    public final int size() {
        return this.owner.size;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
