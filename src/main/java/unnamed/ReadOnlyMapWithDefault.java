/*
 * Read-only view over another map that adds a fallback: getOrComputeType asks defaultProvider for
 * keys the map lacks. Lookups, size, views, equality, hash code and toString all go to the wrapped
 * map, while put, putAll, both remove methods and clear throw UnsupportedOperationException. The
 * key, entry and value views returned are the wrapped map's own, so whether they can be changed
 * depends on that map, not on this class.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyMapWithDefault implements MapView {
   public final Map map;
   public final Function1 defaultProvider;

   public ReadOnlyMapWithDefault(Map<Object, Object> map, Function1 defaultProvider) {
      this.map = map;
      this.defaultProvider = defaultProvider;
   }

   @Override
   public final Object getOrComputeType(Object key) {
      Map map = this.map;
      Object value = map.get(key);
      // A key stored with a null value counts as present, so it returns null rather than the
      // default; containsKey runs only when get gave null.
      if (value == null && !map.containsKey(key)) {
         return defaultProvider.invoke(key);
      }
      return value;
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean containsKey(Object key) {
      return map.containsKey(key);
   }

   @Override
   public final boolean containsValue(Object value) {
      return map.containsValue(value);
   }

   @Override
   public final Set entrySet() {
      return map.entrySet();
   }

   @Override
   public final boolean equals(Object other) {
      // Compares the wrapped map with other, so equality follows that map's rules.
      return map.equals(other);
   }

   @Override
   public final Object get(Object key) {
      // Plain get never applies the default; only getOrComputeType does.
      return map.get(key);
   }

   @Override
   public final int hashCode() {
      return map.hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return map.isEmpty();
   }

   @Override
   public final Set keySet() {
      return map.keySet();
   }

   @Override
   public final Map getMap() {
      return map;
   }

   @Override
   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void putAll(Map other) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object remove(Object key) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return map.size();
   }

   @Override
   public final String toString() {
      return map.toString();
   }

   @Override
   public final Collection values() {
      return map.values();
   }

   @Override
   public final boolean remove(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
