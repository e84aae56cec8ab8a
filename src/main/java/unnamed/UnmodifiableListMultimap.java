/*
 * Read-only list view over a multimap: get wraps each value list in Collections.unmodifiableList,
 * and removeAll always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class UnmodifiableListMultimap<K, V> extends UnmodifiableMultimap<K, V>
        implements ListMultimap<K, V> {
    private static final long serialVersionUID = 0L;

    public UnmodifiableListMultimap(Multimap<K, V> delegate) {
        super(delegate);
    }

    @Override
    public Object getMultimap() {
        // The cast is checked at run time, so a delegate that is not a ListMultimap fails here
        // with a ClassCastException, even though the constructor accepts any Multimap.
        return (ListMultimap<K, V>) delegate;
    }

    @Override
    public Multimap<K, V> delegate() {
        return (ListMultimap<K, V>) delegate;
    }

    @Override
    public List<V> get(K key) {
        return Collections.unmodifiableList(((ListMultimap<K, V>) delegate).get(key));
    }

    @Override
    public List<V> removeAll(Object key) {
        throw new UnsupportedOperationException();
    }
}
