/*
 * Read-only view over an InvertibleMap: map reads go through a Collections.unmodifiableMap
 * wrapper, and inverse and values are each built on first call and then cached. Writes through
 * asMap or values throw UnsupportedOperationException, as the Collections wrappers do, while
 * changes made to the delegate stay visible through them.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class UnmodifiableBiMap extends ForwardingMapBase implements InvertibleMap, Serializable {
    private static final long serialVersionUID = 0;
    public final Map unmodifiableMap;
    public final InvertibleMap delegate;
    public InvertibleMap inverse;
    /**
     * Transient, so a deserialized copy rebuilds it on demand, while the inverse field is
     * serialized with the object.
     */
    public transient Set valuesView;

    public UnmodifiableBiMap(InvertibleMap delegate, UnmodifiableBiMap inverse) {
        super(13);
        this.unmodifiableMap = Collections.unmodifiableMap(delegate);
        this.delegate = delegate;
        this.inverse = inverse;
    }

    @Override
    public final Object delegateMap() {
        return this.unmodifiableMap;
    }

    @Override
    public final Map asMap() {
        return this.unmodifiableMap;
    }

    // lazily created; the inverse view points back to this instance
    @Override
    public final InvertibleMap inverse() {
        InvertibleMap result = this.inverse;
        if (result == null) {
            UnmodifiableBiMap unmodifiableBiMap = new UnmodifiableBiMap(this.delegate.inverse(), this);
            this.inverse = unmodifiableBiMap;
            return unmodifiableBiMap;
        }
        return result;
    }

    @Override
    public final Set values() {
        Set set = this.valuesView;
        if (set == null) {
            Set unmodifiableSet = Collections.unmodifiableSet(this.delegate.values());
            this.valuesView = unmodifiableSet;
            return unmodifiableSet;
        }
        return set;
    }
}
