/*
 * Memory-cache store keyed by CacheKey, holding images with an extra map and a long time.
 */
package unnamed;

import coil3.Image;
import coil3.memory.MemoryCache;
import java.util.Map;

public interface CacheStore {
  MemoryCache.Value get(CacheKey cacheKey);

  void put(CacheKey cacheKey, Image cacheResource, Map map, long time);

  boolean contains(CacheKey cacheKey);

  void clear();
}
