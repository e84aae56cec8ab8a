/*
 * Contract for a memory cache keyed by CacheKey that stores coil Image values with a map and a
 * size, and offers eviction, trimming and usage queries.
 */
package unnamed;

import coil3.Image;
import coil3.memory.MemoryCache;
import java.util.Map;

public interface ByteCache {
    MemoryCache.Value get(CacheKey cacheKey);

    void store(CacheKey cacheKey, Image cacheResource, Map map, long size);

    boolean contains(CacheKey cacheKey);

    void clear();

    void evict(long size);

    long getUsedSize();

    void trimTo(long limit);

    long getSize();
}
