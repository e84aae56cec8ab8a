package unnamed;

/**
 * Deque of longs backed by a circular array.
 */
public final class LongRingBuffer {
    public static final int DEFAULT_INITIAL_CAPACITY = 16;

    // Largest capacity the constructor accepts (2^30).
    private static final int MAX_ALLOWED_CAPACITY = 1 << 30;

    public long[] elements;

    // Mask (2^k - 1) for the power-of-two array length.
    public int mask;

    public int tail;

    // The index of the array cell from where the next value should be read.
    public int head;

    public int size;

    public LongRingBuffer() {
        this(DEFAULT_INITIAL_CAPACITY);
    }

    public LongRingBuffer(final int minCapacity) {
        com.google.common.base.Preconditions.checkArgument(minCapacity >= 0 && minCapacity <= MAX_ALLOWED_CAPACITY);
        // The capacity is rounded up to a power of two so that mask can wrap indexes. For example,
        // 0 becomes 1, 16 stays 16, 17 becomes 32 and 100 becomes 128.
        int initialCapacity = minCapacity == 0 ? 1 : minCapacity;
        if (Integer.bitCount(initialCapacity) != 1) {
            initialCapacity = Integer.highestOneBit(initialCapacity - 1) << 1;
        }
        head = 0;
        // tail starts at -1 before anything is stored; emptiness is judged by size alone.
        tail = -1;
        size = 0;
        elements = new long[initialCapacity];
        mask = elements.length - 1;
    }

    /**
     * Removes a long from the head of this buffer.
     */
    public final long removeHead() {
        if (size == 0) {
            throw new java.util.NoSuchElementException();
        }
        long val = elements[head];
        // The mask wraps the index. With length 16, head 15 moves to 0.
        head = (head + 1) & mask;
        size--;
        return val;
    }
}
