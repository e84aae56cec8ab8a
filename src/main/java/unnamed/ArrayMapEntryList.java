/*
 * Presents the entries of an ImmutableArrayMap as a read-only list. Each get builds a fresh
 * immutable key–value entry from the map's flat key/value array. Size and the bounds check both
 * come from the map's entryCount, and the list reports itself as a partial view of that map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ArrayMapEntryList extends AbstractImmutableList {
    public final ImmutableArrayMap map;

    public ArrayMapEntryList(ImmutableArrayMap map) {
        this.map = map;
    }

    @Override  // unnamed.AbstractImmutableList
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, this.map.entryCount, "index");
        Object[] keysAndValues = this.map.keysAndValues;
        // keys and values are stored alternately
        int keyIndex = index + index;
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
