/*
 * Maps keys to values through a Compose mutable state map that is seeded with at least one pair.
 * matches reports whether a key is present, and map returns the value stored under the reader
 * object.
 */
package unnamed;

public final class LocalValueMap extends ConditionalMapper {

    public static final int $stable = 0;

    public final StateMap values;

    public LocalValueMap(StringPair pair, StringPair... morePairs) {
        super(null);
        StateMap stateMap = ComposeStateFactory.mutableStateMapOf();
        this.values = stateMap;
        // The first pair goes in before the rest, so if morePairs repeats its key, putAll replaces
        // the first value.
        stateMap.put(pair.first, pair.second);
        stateMap.putAll(CollectionsUtil.toMap(morePairs));
    }

    @Override
    public final boolean matches(StateKey key) {
        return this.values.containsKey(key);
    }

    @Override
    public final Object map(StateReader reader) {
        // The reader object itself is the lookup key. An absent key and a stored null both yield
        // null.
        Object obj = this.values.get(reader);
        if (obj == null) {
            return null;
        }
        return obj;
    }
}
