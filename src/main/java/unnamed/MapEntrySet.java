/*
 * A live entry-set view over a HashMapBuilder: size, lookup, removal and clearing go straight to
 * the map, and adding is refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractEntrySet {
    public final HashMapBuilder map;

    public MapEntrySet(HashMapBuilder pMap) { map = pMap; }

    @Override public int getSize() { return map.getSize(); }

    @Override public boolean contains(Map.Entry other) {
        Object value = map.get(other.getKey());
        // A null lookup is ambiguous, so an entry with a null value matches only when the key is
        // actually present; for example, (k, null) is not contained when k is absent.
        return value != null ? Intrinsics2.areEqual(value, other.getValue()) : other.getValue() == null && map.containsKey(other.getKey());
    }

    @Override public Iterator iterator() { return new EntryFactory(map); }

    @Override public boolean add(Object obj) { throw new UnsupportedOperationException(); }

    /**
     * An entry is removed only when both its key and its value match.
     */
    @Override public boolean remove(Map.Entry other) { return map.remove(other.getKey(), other.getValue()); }

    @Override public void clear() { map.clear(); }
}
