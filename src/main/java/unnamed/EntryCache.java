/*
 * Lazily creates flag objects and caches them in fixed slots of an atomic array, one slot per
 * caller-supplied index. Each getter reads the slot and builds a candidate only when the slot is
 * empty. It then publishes the candidate with compare-and-set, so concurrent callers for the same
 * index all return the single object that won.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class EntryCache {
   public final ConfigSource2 factory;
   public final AtomicReferenceArray cache;

   public EntryCache(ConfigSource2 factory, int i) {
      this.factory = factory;
      // The size fixes the valid index range; an index at or past it throws
      // IndexOutOfBoundsException in every getter.
      this.cache = new AtomicReferenceArray(i);
   }

   public final Flag2 getOrCreateEntry(int i, String s, boolean value) {
      AtomicReferenceArray cache = this.cache;
      Flag2 flag2 = (Flag2) cache.get(i);
      if (flag2 == null) {
         Loader loader = factory.createBooleanFlag(s, value);
         do {
            if (cache.compareAndSet(i, null, loader)) {
               return loader;
            }
         } while (cache.get(i) == null);
         // Reached only after another thread filled the slot; this thread's candidate is dropped
         // and the stored entry returned instead.
         flag2 = (Flag2) cache.get(i);
         Preconditions4.checkNotNull(flag2);
      }
      return flag2;
   }

   public final Flag2 getOrCreateHandle(String s, int i, long j) {
      AtomicReferenceArray cache = this.cache;
      Flag2 flag2 = (Flag2) cache.get(i);
      if (flag2 == null) {
         ResourceKey key = this.factory.resourceKey;
         LongHandle longHandle = new LongHandle(s, key, j);
         do {
            if (cache.compareAndSet(i, null, longHandle)) {
               return longHandle;
            }
         } while (cache.get(i) == null);
         flag2 = (Flag2) cache.get(i);
         Preconditions4.checkNotNull(flag2);
      }
      return flag2;
   }

   public final Flag2 getOrCreateNamed(int i, String s, String s2) {
      AtomicReferenceArray cache = this.cache;
      Flag2 flag2 = (Flag2) cache.get(i);
      if (flag2 == null) {
         ResourceKey key = this.factory.resourceKey;
         NamedHandle handle = new NamedHandle(s, key, s2);
         do {
            if (cache.compareAndSet(i, null, handle)) {
               return handle;
            }
         } while (cache.get(i) == null);
         flag2 = (Flag2) cache.get(i);
         Preconditions4.checkNotNull(flag2);
      }
      return flag2;
   }
}
