/*
 * Declares accessors for a key, a resource, a size and recycled and active flags, plus withQueue
 * returning a CacheReference.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface CacheReference {
  boolean isRecycled();
  CacheEntry getResource();
  void setResource(Object value);
  int getSize();
  Object getKey();
  CacheReference withQueue(ReferenceQueue queue, Object value, CacheEntry entry);
  Object get();
  boolean isActive();
}
