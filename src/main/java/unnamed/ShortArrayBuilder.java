/*
 * Wraps a short array whose contents all count as filled, and returns copies trimmed to the filled
 * length.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends cx8 {
    public short[] buffer;
    public int position;

    public ShortArrayBuilder(short[] bufferWithData) {
        bufferWithData.getClass();
        this.buffer = bufferWithData;
        this.position = bufferWithData.length;
        // Ensures room for ten: a 3-element start grows to max(10, 6) = 10, while an array of ten
        // or more stays the caller's own array.
        b(10);
    }

    @Override
    public final Object a() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final int c() {
        return this.position;
    }

    @Override
    public final void b(int capacity) {
        short[] current = this.buffer;
        if (current.length < capacity) {
            this.buffer = Arrays.copyOf(current, cc9.coerceAtLeast(capacity, current.length * 2));
        }
    }
}
