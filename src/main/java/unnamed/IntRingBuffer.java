/*
 * Append-only circular buffer of ints that doubles when full. Capacity stays a power of two, so
 * mask wraps indices.
 */
package unnamed;

public final class IntRingBuffer {
    public int head;

    public int tail;

    public int mask = 7;

    public int[] elements = new int[8];

    public final void add(int element) {
        this.elements[this.tail] = element;

        // Addition binds before the mask: with capacity 8, tail 7 becomes 8 & 7 = 0.
        this.tail = this.mask & this.tail + 1;

        // Full: double the capacity and move the contents to start at index 0
        if (this.tail == this.head) {
            int[] _elements = this.elements;

            int newSize = elements.length << 1;

            int[] newElements = new int[newSize];

            int rightSize = _elements.length - this.head;

            System.arraycopy(_elements, this.head, newElements, 0, rightSize);

            System.arraycopy(this.elements, 0, newElements, rightSize, this.head);

            this.elements = newElements;
            this.head = 0;
            // After copying, the old contents fill indices 0 to old length minus one, so tail
            // becomes the old length, e.g. 8 after growing to 16.
            this.tail = _elements.length;
            this.mask = newSize - 1;
        }
    }
}
