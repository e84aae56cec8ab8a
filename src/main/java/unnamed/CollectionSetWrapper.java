/*
 * Exposes a wrapped collection through the Set interface: both delegate accessors return the same
 * collection, so forwarded calls reach it, while equals and hashCode come from the Multisets
 * helpers rather than the collection's own methods.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class CollectionSetWrapper extends ForwardingCollection implements Set {
    public final Collection collection;

    public CollectionSetWrapper(Collection collection) {
        super(13);
        this.collection = collection;
    }

    @Override
    public final Object delegateObject() {
        return this.collection;
    }

    @Override
    public final Collection delegate() {
        return this.collection;
    }

    @Override
    public final boolean equals(Object object) {
        return Multisets.equalsImpl(this, object);
    }

    @Override
    public final int hashCode() {
        return Multisets.hashCodeImpl(this);
    }
}
