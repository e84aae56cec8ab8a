/*
 * SortedMap view of a multimap's backing map. Ordering queries forward to the delegate, and each
 * range query returns a new view over the delegate's matching range with the same owner. The key
 * set is built lazily and cached. buildKeySet returns a fresh set on every call.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedAsMapView extends AsMapView implements SortedMap
{
    /**
     * Cached key set, created on the first keySet call.
     */
    public SortedSet sortedKeySet;
    public final BackingMultimap owner;
    
    public SortedAsMapView(final BackingMultimap owner, final SortedMap sortedMap) {
        super(owner, sortedMap);
        this.owner = owner;
    }
    
    /**
     * Unlike keySet, this builds a new view on every call instead of reading the cache.
     */
    @Override
    public Set buildKeySet() {
        return this.newKeySet();
    }
    
    @Override
    public final Comparator comparator() {
        return this.getDelegateMap().comparator();
    }
    
    public SortedSet newKeySet() {
        return new SortedKeySetView(this.owner, this.getDelegateMap());
    }
    
    @Override
    public final Object firstKey() {
        // Follows the SortedMap contract, so an empty map throws NoSuchElementException here and
        // in lastKey.
        return this.getDelegateMap().firstKey();
    }
    
    public SortedSet createKeySet() {
        SortedSet sortedKeySet;
        if ((sortedKeySet = this.sortedKeySet) == null) {
            sortedKeySet = this.newKeySet();
            this.sortedKeySet = sortedKeySet;
        }
        return sortedKeySet;
    }
    
    public SortedMap getDelegateMap() {
        // The cast holds because the constructor only accepts a SortedMap as the backing map.
        return (SortedMap)this.backingMap;
    }
    
    @Override
    public SortedMap headMap(final Object o) {
        // Changes through this view reach the parent map, because the delegate's headMap is itself
        // a live view.
        return new SortedAsMapView(this.owner, this.getDelegateMap().headMap(o));
    }
    
    @Override
    public Set keySet() {
        return this.createKeySet();
    }
    
    @Override
    public final Object lastKey() {
        return this.getDelegateMap().lastKey();
    }
    
    @Override
    public SortedMap subMap(final Object o, final Object o2) {
        return new SortedAsMapView(this.owner, this.getDelegateMap().subMap(o, o2));
    }
    
    @Override
    public SortedMap tailMap(final Object o) {
        return new SortedAsMapView(this.owner, this.getDelegateMap().tailMap(o));
    }
}
