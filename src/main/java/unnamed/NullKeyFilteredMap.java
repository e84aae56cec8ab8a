/*
 * Wraps a Map of strings to string lists and adjusts each query so an entry under a null key is
 * never seen. Counts subtract that entry, and entrySet and keySet are filtered through
 * NonNullKeyPredicate. equals, hashCode and containsValue are all based on the filtered entry set,
 * so they agree with each other.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

// Map view that hides any entry stored under a null key.
public class NullKeyFilteredMap extends ForwardingMapBase {

    public final Map backingMap;

    public NullKeyFilteredMap(Map<String, List<String>> map) {
        super(13);
        this.backingMap = map;
    }

    @Override
    public final Map delegateMap() {
        return this.backingMap;
    }

    @Override
    public final Object delegate() {
        return this.backingMap;
    }

    @Override
    public final boolean containsKey(Object key) {
        return key != null
                && super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // Searches the filtered entry set rather than the backing map directly, so a value stored
        // only under the null key does not count.
        return Iterators.contains(
                new MapEntryIterator2(entrySet().iterator(), 1), value);
    }

    @Override
    public final boolean equals(Object object) {
        // Compares the filtered entry sets. For example, a backing map of {null→a, "k"→b} equals a
        // plain map {"k"→b}.
        return object != null
                && ((this
                        == object)
                        || (object instanceof Map
                                && entrySet().equals(((Map<?, ?>) object).entrySet())));
    }

    @Override
    public final Object get(Object key) {
        // Returns null for a null key without consulting the backing map.
        if (key == null) {
            return null;
        }
        return (List) super.get(key);
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeOf(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // A backing map whose only entry has a null key counts as empty. For example, {null→[x]}
        // has size 1 and contains null, so this returns true.
        return super.isEmpty() || (super.size() == 1 && super.containsKey(null));
    }

    @Override
    public final Set entrySet() {
        return SetUtils.filter(
                super.entrySet(), new NonNullKeyPredicate(0));
    }

    @Override
    public final Set keySet() {
        return SetUtils.filter(
                super.keySet(), new NonNullKeyPredicate(1));
    }

    @Override
    public final int size() {
        // For example, a backing map with 3 entries, one of them under the null key, reports a
        // size of 2.
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }
}
