/*
 * Fixes how an immutable map exposes its views: the entry set, key set and values are each a new
 * view object wrapping this map, and the final create methods stop subclasses from swapping them.
 * values() returns cachedValues() from the base, and writeReplace only defers to the base.
 */
package unnamed;

import java.util.Collection;

public abstract class AbstractImmutableMap extends ImmutableMapBase {
    public AbstractImmutableMap() {
    }

    @Override // unnamed.ImmutableMapBase
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override // unnamed.ImmutableMapBase
    public final SetElement createEntrySet() {
        return new EntrySetView(this);
    }

    @Override // unnamed.ImmutableMapBase
    public final SetElement createKeySet() {
        return new KeySetView(this);
    }

    @Override // unnamed.ImmutableMapBase
    public final UnmodifiableCollection createValues() {
        return new ValuesView(this);
    }

    @Override // unnamed.ImmutableMapBase, java.util.Map
    public final Collection values() {
        return cachedValues();
    }
}
