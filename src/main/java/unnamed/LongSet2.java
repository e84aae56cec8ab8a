/*
 * Keeps distinct long values in insertion order in a growable array, checking membership by linear
 * scan.
 */
package unnamed;

import java.util.Arrays;

public final class LongSet2 {
    public long[] values;
    public int size;

    public LongSet2() {
        this.values = new long[2];
    }

    /**
     * Duplicates are ignored. When the array is full it grows to the larger of size + 1 and twice
     * its length, so 2 slots become 4.
     */
    public final void add(long l) {
        if (contains(l)) {
            return;
        }
        if (size >= values.length) {
            long[] tmp = Arrays.copyOf(values, Math.max(size + 1, values.length * 2));
            values = tmp;
        }
        values[size] = l;
        if (size >= this.size) {
            this.size += 1;
        }
    }

    public final boolean contains(long l) {
        for (int i = 0; i < size; i++) {
            if (values[i] == l) return true;
        }
        return false;
    }

    /**
     * Removes the first match and shifts later values left, so order is kept; a value that is not
     * present leaves the set unchanged.
     */
    public final void remove(long l) {
        for (int i = 0; i < size; i++) {
            if (l == values[i]) {
                for (int j = i; j < size - 1; j++) {
                    values[j] = values[j + 1];
                }
                size -= 1;
                return;
            }
        }
    }
}
