/*
 * A key/value pair built on AbstractMap.SimpleImmutableEntry, so setValue throws and equality
 * follows the Map.Entry rules.
 */
package unnamed;

import java.util.AbstractMap;

/**
 * Simple immutable map entry.
 *
 */
public final class ImmutableEntry extends AbstractMap.SimpleImmutableEntry {
    private static final long serialVersionUID = 0L;

    /**
     * The entry is built before the marker argument is checked, and the marker is otherwise
     * unused.
     */
    public static <K, V> ImmutableEntry create(K key, V value, Marker ignored) {
        ImmutableEntry entry = new ImmutableEntry(key, value);
        ArgumentChecks.checkNotNull(ignored);
        return entry;
    }

    public ImmutableEntry(Object key, Object value) {
        super(key, value);
    }
}
