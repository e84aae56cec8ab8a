/*
 * A map entry handed out while iterating a HashTrieMapBuilder. setValue writes the new value into
 * this entry and through to the builder, then brings the iterator back in step so it can go on
 * after the write.
 */
package unnamed;

import java.util.Map;

public final class CompactMapEntry extends MapEntryBase implements Map.Entry, MutableMapMarker.Entry {
    public final EntryFactory map;
    public Object value;

    public CompactMapEntry(EntryFactory entryFactory, Object obj, Object obj2) {
        super(obj, obj2);
        this.map = entryFactory;
        this.value = obj2;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object v) {
        Object obj = this.value;
        this.value = v;
        MapBuilderIterator iterator = this.map.iterator;
        HashTrieMapBuilder builder = iterator.builder;
        Object obj2 = this.key;
        // If the key is no longer in the builder, only this entry's copy changes. The old value is
        // returned and the iterator is left untouched.
        if (!builder.containsKey(obj2)) {
            return obj;
        }
        boolean positioned = iterator.positioned;
        if (positioned) {
            if (!positioned) {
                Errors.failState();
                return null;
            }
            // Writing through the builder reshapes the trie, so the iterator's path is rebuilt for its current key.
            TrieNodeCursor cursor = iterator.path[iterator.pathIndex];
            Assertions.assert_(cursor.hasKey());
            // The cursor's current key is read before put, because put may restructure the nodes
            // the cursor points into.
            Object currentKey = cursor.buffer[cursor.index];
            builder.put(obj2, v);
            // The path is rebuilt from the new root for the key the iterator was on; a null
            // current key uses hash 0.
            iterator.resetPath(currentKey != null ? currentKey.hashCode() : 0, builder.root, currentKey, 0);
        } else {
            builder.put(obj2, v);
        }
        // Recording the builder's modCount marks this write as the iterator's own, so its next
        // step does not see it as a concurrent change.
        iterator.expectedModCount = builder.modCount;
        return obj;
    }
}
