package unnamed;

import java.util.Map;

/**
 * Cache of byte values keyed by CacheKey, with size accounting and trimming.
 */
public interface ByteCache {
    CacheValue get(CacheKey cacheKey);

    void store(CacheKey cacheKey, CacheResource cacheResource, Map map, long size);

    boolean contains(CacheKey cacheKey);

    void clear();

    void evict(long size);

    long getUsedSize();

    void trimTo(long limit);

    long getSize();
}
