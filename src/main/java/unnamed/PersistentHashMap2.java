/*
 * Immutable hash map backed by a trie of HashMapNode objects plus a cached size. Reads hash the
 * key and query the root. putEntry and removeKey return a new map around the new root, or this
 * same map when nothing changed, so callers must use the map that is returned. Bulk updates go
 * through a mutable builder seeded from this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap2 extends MapOwner implements PersistentMapApi {
   public static final Companion Companion = new Companion(null);
   public static final int $stable;
   public static final PersistentHashMap2 EMPTY;
   public final HashMapNode root;
   public final int size;

   static {
      $stable = 8;
      HashMapNode.Companion.getClass();
      EMPTY = new PersistentHashMap2(HashMapNode.EMPTY, 0);
   }

   public PersistentHashMap2(HashMapNode root, int size) {
      this.root = root;
      this.size = size;
   }

   @Override
   public final Set getEntries() {
      return new KeySetView2(this);
   }

   @Override
   public final Set getKeys() {
      return new KeySetView(this);
   }

   @Override
   public MapBuilder builder() {
      return this.createBuilder();
   }

   @Override
   public boolean containsKey(Object key) {
      int hash;
      // A null key hashes to 0, the same rule that get, putEntry and removeKey use.
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.root.containsKey(hash, 0, key);
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final Collection getValues() {
      return new ValuesView(this);
   }

   public PersistentHashMap2Builder createBuilder() {
      return new PersistentHashMap2Builder(this);
   }

   @Override
   public final PersistentHashMap2 putEntry(Object key, Object value) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      HashMapNode.UpdateResult result = this.root.put(hash, key, 0, value);
      // A null result from the root leaves this map as it is; otherwise the size moves by the
      // reported delta, so a delta of 1 on a size-3 map gives 4.
      if (result == null) {
         return this;
      }
      return new PersistentHashMap2(result.node, this.getSize() + result.sizeDelta);
   }

   @Override
   public Object get(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.root.get(hash, 0, key);
   }

   @Override
   public final PersistentHashMap2 removeKey(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      HashMapNode root = this.root;
      HashMapNode newRoot = root.remove(hash, 0, key);
      // An unchanged root returns this map and a null root returns the shared EMPTY map; otherwise
      // one entry is gone and the size drops by 1.
      if (root == newRoot) {
         return this;
      }
      if (newRoot == null) {
         Companion.getClass();
         return Companion.empty();
      }
      return new PersistentHashMap2(newRoot, this.size - 1);
   }

   @Override
   public final PersistentMapApi putAllEntries(Map map) {
      // Copies all entries into one builder and builds once, rather than creating a new map per
      // entry.
      MapBuilder builder = this.builder();
      builder.putAll(map);
      return builder.build();
   }

   public static final class Companion {
      public Companion(ConstructorMarker marker) {
      }

      public static PersistentHashMap2 empty() {
         PersistentHashMap2 empty = PersistentHashMap2.EMPTY;
         empty.getClass();
         return empty;
      }
   }
}
