/*
 * Mutable builder over a persistent hash trie map. It starts from a snapshot's root, and node
 * methods receive this builder so they can report old values and size changes back through it.
 * build turns the current root into an immutable map only when the root has changed, and in that
 * case it also replaces the ownership marker. replacedValue carries the previous value out of node
 * calls, and modCount grows on every size update.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMapBuilder extends AbstractPersistentMap implements PersistentMutableMap {
    public static final int $stable;
    public Object replacedValue;
    public PersistentHashMap2 snapshot;
    public TrieNode root;
    public StableMarker3 ownership;
    public int size;
    public int modCount;

    public PersistentHashMapBuilder(PersistentHashMap2 map) {
        this.snapshot = map;
        this.ownership = new StableMarker3();
        this.root = this.snapshot.root;
        this.size = this.snapshot.size();
    }

    @Override
    public final Set getEntries() {
        return new MapEntrySet(this);
    }

    @Override
    public final Set getKeys() {
        return new KeySetView(this);
    }

    @Override
    public final void clear() {
        TrieNode.Companion.getClass();
        TrieNode emptyNode = TrieNode.EMPTY_NODE;
        emptyNode.getClass();
        this.root = emptyNode;
        // This goes through updateSize, so modCount moves even when the map was already empty.
        this.updateSize(0);
    }

    @Override
    public boolean containsKey(Object key) {
        // A null key hashes to 0, so null is allowed as a key, and the trie search starts at shift
        // 0.
        int hashCode = key != null ? key.hashCode() : 0;
        return this.root.containsKey(hashCode, 0, key);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection getValues() {
        return new ValuesView(this);
    }

    @Override
    public PersistentHashMap2 build() {
        TrieNode currentRoot = this.root;
        PersistentHashMap2 map = this.snapshot;
        // Only create a new snapshot when the trie changed since the last build
        if (currentRoot != map.root) {
            // A new map means a new ownership marker, so later edits are no longer tied to the
            // marker held when the built map was made.
            this.ownership = new StableMarker3();
            map = new PersistentHashMap2(this.root, this.size());
        }
        // The snapshot is stored in both cases, so the next build compares against it and returns
        // the same instance if nothing changed.
        this.snapshot = map;
        return map;
    }

    public final void updateSize(int newSize) {
        this.size = newSize;
        ++this.modCount;
    }

    @Override
    public Object get(Object key) {
        int hashCode = key != null ? key.hashCode() : 0;
        return this.root.get(hashCode, 0, key);
    }

    @Override
    public final Object put(Object key, Object value) {
        // This is cleared so that putting a new key returns null. The node code stores the
        // previous value here when it replaces one.
        this.replacedValue = null;
        int hashCode = key != null ? key.hashCode() : 0;
        this.root = this.root.mutablePut(hashCode, key, value, 0, this);
        return this.replacedValue;
    }

    @Override
    public final void putAll(Map from) {
        PersistentHashMap2 it;
        // A built map, or another builder that is built first, exposes its trie directly. Any
        // other Map falls back to the superclass, entry by entry.
        if (from instanceof PersistentHashMap2) {
            it = (PersistentHashMap2) from;
        } else {
            it = null;
        }

        if (it == null) {
            PersistentHashMapBuilder builder;
            if (from instanceof PersistentHashMapBuilder) {
                builder = (PersistentHashMapBuilder) from;
            } else {
                builder = null;
            }
            if (builder != null) {
                it = builder.build();
            } else {
                it = null;
            }
        }

        if (it != null) {
            TrieNode node = this.root;
            DeltaCounter operationCounter = new DeltaCounter(0, 1, null);
            int oldSize = this.size();
            TrieNode otherNode = it.root;
            otherNode.getClass();
            this.root = node.mutablePutAll(otherNode, 0, operationCounter, this);
            // The size formula shows the counter ends with the number of keys held by both maps.
            // For example, 5 existing and 3 incoming with 1 shared give 7.
            int newSize = oldSize + it.size() - operationCounter.count;
            // When every incoming key already existed, the size stays the same and modCount is
            // left alone.
            if (oldSize != newSize) {
                this.updateSize(newSize);
            }

        } else {
            super.putAll(from);
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int oldSize = this.size();
        TrieNode currentRoot = this.root;
        int hashCode = key != null ? key.hashCode() : 0;
        TrieNode newNode = currentRoot.mutableRemoveEntry(hashCode, key, value, 0, this);
        // The node call returns null when the trie empties. The shared empty node takes its place
        // so the root is never null.
        if (newNode == null) {
            TrieNode.Companion.getClass();
            newNode = TrieNode.EMPTY_NODE;
            newNode.getClass();
        }

        this.root = newNode;
        // The size is compared because the node call changes it through this builder. The result
        // is true only when an entry with both that key and that value was removed.
        return oldSize != this.size();
    }

    @Override
    public Object remove(Object key) {
        this.replacedValue = null;
        int hashCode = key != null ? key.hashCode() : 0;
        TrieNode currentRoot = this.root;
        TrieNode newNode = currentRoot.mutableRemove(hashCode, key, 0, this);
        // The same null-to-empty-node handling as remove(key, value).
        if (newNode == null) {
            TrieNode.Companion.getClass();
            newNode = TrieNode.EMPTY_NODE;
            newNode.getClass();
        }

        this.root = newNode;
        return this.replacedValue;
    }

    static {
        $stable = 8;
    }
}
