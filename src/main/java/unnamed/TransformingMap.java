/*
 * Presents a map whose values are computed on read by passing each key and its stored value to
 * valueTransformer. Keys, size, clearing and removal act directly on the delegate. Nothing is
 * cached, so every get, removal and iteration step calls the transformer again.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TransformingMap extends IteratorBasedMap {
   public final Map delegate;
   public final BinaryOperation valueTransformer;

   public TransformingMap(Map delegate, BinaryOperation valueTransformer) {
      this.delegate = Preconditions4.checkNotNull(delegate);
      this.valueTransformer = Preconditions4.checkNotNull(valueTransformer);
   }

   @Override
   public final void clear() {
      delegate.clear();
   }

   @Override
   public final boolean containsKey(Object key) {
      return delegate.containsKey(key);
   }

   /**
    * A key that is present with a null value still goes through the transformer; only an absent
    * key returns null directly.
    */
   @Override
   public final Object get(Object key) {
      Object value = delegate.get(key);
      if (value == null && !delegate.containsKey(key)) {
         return null;
      }
      Object k = key;
      Object v = value;
      return valueTransformer.apply(k, v);
   }

   @Override
   public final Set keySet() {
      return delegate.keySet();
   }

   /**
    * Returns the transformed removed value, so the transformer also runs on the way out; an absent
    * key returns null.
    */
   @Override
   public final Object remove(Object key) {
      if (delegate.containsKey(key)) {
         Object k = key;
         return valueTransformer.apply(k, delegate.remove(key));
      }
      return null;
   }

   @Override
   public final int size() {
      return delegate.size();
   }

   /**
    * Values and entries are views over this map, and entryIterator wraps the delegate's entries so
    * that each one is transformed as it is reached.
    */
   @Override
   public final Collection values() {
      return new MapValues(this);
   }

   @Override
   public final Iterator entryIterator() {
      Iterator iterator = delegate.entrySet().iterator();
      BinaryOperation fn = valueTransformer;
      Preconditions4.checkNotNull(fn);
      return IteratorUtils.transform(iterator, new EntryFunction(fn, 2));
   }
}
