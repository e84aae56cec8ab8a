/*
 * A SortedSet view of the keys of a SortedMapView, where first, last and comparator all delegate
 * to the map. The head, sub and tail sets are built from the keySet of the matching sub-map, so
 * they stay views backed by the same map rather than copies.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public final class MapKeySet extends MapViewBase implements SortedSet {
    public final SortedMapView map;

    public MapKeySet(SortedMapView sortedMapView) {
        super(sortedMapView, 2);
        this.map = sortedMapView;
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        // The comparator comes from the backing map cast to SortedMap, and under the SortedMap
        // contract it is null when keys use natural ordering.
        return ((SortedMap) this.map.backingMap).comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        return this.map.firstKey();
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        // Under the SortedMap contract headMap excludes obj, so the returned set holds only keys
        // strictly less than it.
        return (SortedSet) ((SortedMapView) this.map.headMap(obj)).keySet();
    }

    @Override // java.util.SortedSet
    public final Object last() {
        return this.map.lastKey();
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        // Covers keys from obj inclusive up to obj2 exclusive, as subMap defines the range.
        return (SortedSet) ((SortedMapView) this.map.subMap(obj, obj2)).keySet();
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return (SortedSet) ((SortedMapView) this.map.tailMap(obj)).keySet();
    }
}
