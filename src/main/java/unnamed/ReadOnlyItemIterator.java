/*
 * Read-only iterator over either an Enumeration (kind 0) or an ItemCollection's items iterator
 * (kind 1); the constructor used sets the kind. hasNext and next pass through to the held source,
 * with kind 1 casting each item to ItemEntry. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public final class ReadOnlyItemIterator implements Iterator, IterableMarker {
   public final int kind;
   public final Object iterator;

   public ReadOnlyItemIterator(ItemCollection collection) {
      this.kind = 1;
      this.iterator = collection.items.iterator();
   }

   public final boolean hasNext() {
      switch(this.kind) {
         case 0:
            return ((Enumeration)this.iterator).hasMoreElements();
         default:
            return ((Iterator)this.iterator).hasNext();
      }
   }

   public final Object next() {
      switch(this.kind) {
         case 0:
            return ((Enumeration)this.iterator).nextElement();
         default:
            // An element that is not an ItemEntry throws ClassCastException here.
            return (ItemEntry)((Iterator)this.iterator).next();
      }
   }

   public final void remove() {
      switch(this.kind) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public ReadOnlyItemIterator(Enumeration enumeration) {
      this.kind = 0;
      this.iterator = enumeration;
   }
}
