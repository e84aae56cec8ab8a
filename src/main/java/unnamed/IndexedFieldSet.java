/*
 * Merges two indexed collections of metadata into one list of distinct keys and replays it to a
 * handler. The constructor treats primary then secondary as one index range and records one slot
 * per distinct key: the last position for single keys, or the first position plus one bit per
 * later repeat for repeatable keys. A running bloom mask skips the duplicate search for keys that
 * are surely new. process walks the slots in first-seen order.
 */
package unnamed;

import java.util.Set;

public final class IndexedFieldSet extends MetadataProcessor {

    public final IndexedCollection primary;
    public final IndexedCollection secondary;
    public final int[] slots;
    public final int slotCount;

    public IndexedFieldSet(IndexedCollection indexedCollection, IndexedCollection indexedCollection2) {
        this.primary = indexedCollection;
        this.secondary = indexedCollection2;
        int size = indexedCollection.size() + indexedCollection2.size();
        // Capping at 28 keeps every position within the low five bits (31) and every repeat bit, 1
        // << (i + 4), inside an int.
        Preconditions2.checkArgument(size <= 28, "metadata size too large");
        this.slots = new int[size];
        long j = 0;
        int i = 0;
        int i2 = 0;
        while (i < size) {
            MetadataKey metadataKeyFieldAt = fieldAt(i);
            long j2 = metadataKeyFieldAt.bloomFilterMask | j;
            // An unchanged bloom mask means the key may already have a slot
            if (j2 == j) {
                int i4 = 0;
                while (true) {
                    if (i4 >= i2) {
                        i4 = -1;
                        break;
                    }
                    if (metadataKeyFieldAt.equals(fieldAt(slots[i4] & 31))) {
                        break;
                    } else {
                        i4++;
                    }
                }
                if (i4 != -1) {
                    // Example: repeatable key A at positions 0 and 2 gives slot 0 | 1 << 6 = 64; a
                    // single key at 1 and 2 ends as slot 2, so the later value wins.
                    slots[i4] = metadataKeyFieldAt.canRepeat ? slots[i4] | 1 << (i + 4) : i;
                    i++;
                    j = j2;
                    continue;
                }
            }

            // No match, or a new mask bit: the key opens the next slot at this position.
            int i5 = i2 + 1;
            slots[i2] = i;
            i++;
            i2 = i5;
            j = j2;
        }
        this.slotCount = i2;
    }

    @Override
    public final void process(MetadataHandler metadataHandler, MetadataContext metadataContext) {
        for (int i = 0; i < this.slotCount; i++) {
            int i2 = this.slots[i];
            MetadataKey metadataKeyFieldAt = fieldAt(i2 & 31);
            if (metadataKeyFieldAt.canRepeat) {
                // Repeatable keys get an iterator over the slot's encoded positions instead of one
                // value.
                metadataHandler.handleRepeated(metadataKeyFieldAt, new ValueIterator(this, metadataKeyFieldAt, i2), metadataContext);
            } else {
                IndexedCollection indexedCollection = this.primary;
                int size = indexedCollection.size();
                int i3 = i2;
                // Same split as fieldAt: with a primary of size 2, position 3 reads secondary
                // index 1.
                if (i2 >= size) {
                    indexedCollection = this.secondary;
                    i3 = i2 - size;
                }
                metadataHandler.handle(metadataKeyFieldAt, metadataKeyFieldAt.clazz.cast(indexedCollection.keyAt(i3)), metadataContext);
            }
        }
    }

    @Override
    public final int keyCount() {
        return this.slotCount;
    }

    @Override
    public final Set keySet() {
        return new EntrySetView(this, 3);
    }

    public final MetadataKey fieldAt(int i) {
        IndexedCollection indexedCollection = this.primary;
        int size = indexedCollection.size();
        if (i >= size) {
            return this.secondary.entryAt(i - size);
        }
        return indexedCollection.entryAt(i);
    }

}
