/*
 * Wraps a LinkedHashMap kept in access order. The constructors set capacity and load factor,
 * defaulting to 16 and 0.75f, and one of them copies another LruMap.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap {
    public final LinkedHashMap map;

    public LruMap(LruMap other) {
        this(0, 0.0f, 3, null);
        // Entries are copied in the source's iteration order, so the copy starts with the same
        // least-to-most-recent ordering.
        for (Object item : other.map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            Object value = entry.getValue();
            this.map.put(key, value);
        }
    }

    public LruMap(int initialCapacity, float loadFactor) {
        // access order, so the least recently used entry comes first
        this.map = new LinkedHashMap<>(initialCapacity, loadFactor, true);
    }

    public LruMap(int initialCapacity, float loadFactor, int defaults, DefaultConstructorMarker marker) {
        // Bit 1 of defaults swaps in capacity 16, and bit 2 swaps in load factor 0.75f; the no-arg
        // and copy constructors pass 3, giving 16 and 0.75f.
        this((defaults & 1) != 0 ? 16 : initialCapacity, (defaults & 2) != 0 ? 0.75f : loadFactor);
    }

    public LruMap() {
        this(0, 0.0f, 3, null);
    }
}
