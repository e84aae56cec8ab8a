/*
 * Collects key-value pairs in the inherited MapBuilder storage and builds a bimap from them. The
 * overriding put, putAll, putAllEntries and combine defer to the parent and return this so calls
 * chain, while putEntry, putEntries and putAllBimap are void forms of the same. build always goes
 * through buildOrThrow.
 */
package unnamed;

import java.util.Map;

public final class ImmutableBiMapBuilder extends MapBuilder {
    public ImmutableBiMapBuilder() {
    }

    public final void putAllBimap(ImmutableBiMapBuilder immutableBiMapBuilder) {
        super.combine(immutableBiMapBuilder);
    }

    public final void putEntry(Object obj, Object obj2) {
        super.put(obj, obj2);
    }

    public final void putEntries(Iterable iterable) {
        super.putAllEntries(iterable);
    }

    @Override // unnamed.MapBuilder
    public ImmutableMapBase build() {
        return buildOrThrow();
    }

    @Override // unnamed.MapBuilder
    public ImmutableMapBase buildKeepingLast() {
        // Keeping the last value for a repeated key is refused here; callers must use build or
        // buildOrThrow.
        throw new UnsupportedOperationException("Not supported for bimaps");
    }

    @Override // unnamed.MapBuilder
    public MapBuilder combine(MapBuilder builder) {
        super.combine(builder);
        return this;
    }

    @Override // unnamed.MapBuilder
    public MapBuilder put(Object obj, Object obj2) {
        super.put(obj, obj2);
        return this;
    }

    @Override // unnamed.MapBuilder
    public MapBuilder putAllEntries(Iterable iterable) {
        super.putAllEntries(iterable);
        return this;
    }

    @Override // unnamed.MapBuilder
    public MapBuilder putAll(Map map) {
        super.putAll(map);
        return this;
    }

    @Override // unnamed.MapBuilder
    public UnmodifiableBiMap buildOrThrow() {
        // No entries gives the empty bimap from of() instead of an array-backed one.
        if (this.size == 0) {
            return UnmodifiableBiMap.of();
        }
        return new ArrayBiMap(this.entries, this.size);
    }

    public ImmutableBiMapBuilder(int i) {
        super(i);
    }
}
