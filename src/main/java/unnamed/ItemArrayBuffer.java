/*
 * Stores items, weights and flags in parallel arrays that share one index over the first size
 * entries; removeItem shifts all three arrays alike so they stay aligned.
 */
package unnamed;

public final class ItemArrayBuffer {
    public BufferItem[] items;
    public float[] weights;
    public byte[] flags;
    public int size;

    public final MutableObjectSet addedItems = ScatterSets.mutableScatterSetOf();
    public final MutableObjectSet removedItems = ScatterSets.mutableScatterSetOf();

    public ItemArrayBuffer() {
        final int initialCapacity = 32;
        this.items = new BufferItem[initialCapacity];
        this.weights = new float[initialCapacity];
        this.flags = new byte[initialCapacity];
    }

    public final void removeItem(BufferItem item) {
        final int removeIndex = ArrayExtensionsKt.indexOf(items, item);
        if(removeIndex >= 0) {
            // Shift the entries after the removed one left by one slot
            ArrayUtils.copyInto(items, items, removeIndex, removeIndex + 1, size);
            // With size 4, removing index 1 moves slots 2 and 3 down by one; slot 3 then repeats
            // the last item, so it is nulled.
            items[size - 1] = null;

            ArrayUtils.copyInto(weights, weights, removeIndex, removeIndex + 1, size);
            ArrayUtils.copyInto(flags, flags, removeIndex, removeIndex + 1, size);

            size--;
        }
    }
}
