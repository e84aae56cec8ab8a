/*
 * Read-only wrapper over a ValueMultimap. Every mutating method here throws
 * UnsupportedOperationException, while reads go to the delegate. The asMap, entries, keySet and
 * values views are wrapped in unmodifiable JDK views on first use. They are cached so later calls
 * return the same wrapper.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class UnmodifiableMultimap extends ForwardingMultimapBase implements Serializable {
    private static final long serialVersionUID = 0L;
    public final ValueMultimap delegate;
    /**
     * The cached views are transient, so they are not serialised and are rebuilt on first access
     * after deserialisation.
     */
    public transient CollectionView entries;
    public transient Map asMapView;
    public transient Set keySetView;
    public transient Collection valuesView;

    public UnmodifiableMultimap(ValueMultimap delegate) {
        super(13);
        // A null delegate is rejected at construction through Preconditions4.
        this.delegate = Preconditions4.checkNotNull(delegate);
    }

    @Override
    public ValueMultimap delegate() {
        return this.delegate;
    }

    @Override
    public final Map asMap() {
        Map view = this.asMapView;

        if (view == null) {
            Map originalAsMap = this.delegate.asMap();

            // Each value of the delegate's map goes through ViewFunction, and the result is then
            // wrapped read-only.
            view = Collections.unmodifiableMap(MapTransforms.transformValues(originalAsMap, new ViewFunction(3)));
            this.asMapView = view;
        }

        return view;
    }

    @Override
    public Collection entries() {
        CollectionView view = this.entries;
        if (view == null) {
            Collection collection = this.delegate.entries();
            CollectionView created;
            // A Set of entries keeps set semantics through SetView; any other collection gets the
            // plain CollectionView.
            if (collection instanceof Set) {
                created = new SetView(Collections.unmodifiableSet((Set) collection), 1);
            } else {
                created = new CollectionView(Collections.unmodifiableCollection(collection), 1);
            }
            this.entries = created;
            return created;
        }

        return view;
    }

    @Override
    public Collection get(Object key) {
        // Not cached: each call wraps the delegate's current values for that key.
        return MultimapViews.unmodifiableValues(this.delegate.get(key));
    }

    @Override
    public final Set keySet() {
        Set view = this.keySetView;
        if (view == null) {
            view = Collections.unmodifiableSet(this.delegate.keySet());
            this.keySetView = view;
        }

        return view;
    }

    @Override
    public Collection removeAll(Object key) {
        // Unlike the other mutators, removeAll is not final, so a subclass may override it.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Collection values() {
        Collection view = this.valuesView;
        if (view == null) {
            view = Collections.unmodifiableCollection(this.delegate.values());
            this.valuesView = view;
        }

        return view;
    }

    @Override
    public final boolean put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean putAll(ValueMultimap multimap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
}
