package unnamed;

import java.util.Map;

/**
 * Entries are keyed by CacheKey; contains checks presence without reading a value.
 */
public interface CacheStore {
  CacheValue get(CacheKey cacheKey);

  void put(CacheKey cacheKey, CacheResource cacheResource, Map map, long time);

  boolean contains(CacheKey cacheKey);

  void clear();
}
