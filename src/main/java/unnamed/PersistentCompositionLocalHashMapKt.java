/*
 * Builds persistent hash maps: either the shared empty map, or one filled from the given pairs
 * through a mutable builder and turned back into a persistent map.
 */
package unnamed;

public abstract class PersistentCompositionLocalHashMapKt {
    public static final Readable persistentCompositionLocalHashMapOf(StringPair... stringPairArr) {
        PersistentHashMap persistentHashMap = PersistentHashMap.EMPTY;
        PersistentHashMap.Builder builder = new PersistentHashMap.Builder(persistentHashMap);
        MutableMapUtils.putAll(builder, stringPairArr);
        return builder.build();
    }

    public static final PersistentHashMap persistentCompositionLocalHashMapOf() {
        return PersistentHashMap.EMPTY;
    }
}
