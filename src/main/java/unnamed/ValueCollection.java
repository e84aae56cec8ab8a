/*
 * Collection view of a MapBuilder's values. Size, membership and iteration each go to the map on
 * every call rather than to a copy, with size taken from the map's entry count.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class ValueCollection extends CollectionOwner implements Collection, IterableMarker {
    public static final int $stable = 8;
    public final MapBuilder map;

    public ValueCollection(MapBuilder map) {
        this.map = map;
    }

    @Override // unnamed.CollectionOwner
    public final int getSize() {
        return this.map.entryCount();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new ReadOnlyIterator2(this.map);
    }
}
