/*
 * Buffer over a BufferSource whose base class receives eight ArrayIteratorNode iterators.
 */
package unnamed;

public final class PagedBuffer extends PagedBufferBase {
    public static final int $stable = 8;

    public PagedBuffer(BufferSource source) {
        super(source, createIterators());
    }

    private static ReadOnlyArrayIterator[] createIterators() {
        // Builds a fresh array of eight nodes on each call, so each buffer gets its own iterator
        // objects.
        ReadOnlyArrayIterator[] iterators = new ReadOnlyArrayIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new ArrayIteratorNode();
        }
        return iterators;
    }
}
