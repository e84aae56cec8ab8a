/*
 * Walks a linked map's entries through a node iterator that starts at the owner's first key. Each
 * value and its key are wrapped in a new entry view over the backing builder, and remove goes
 * straight to the delegate.
 */
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator, KotlinMarker {
   public static final int $stable = 8;
   public final NodeIterator2 delegate;

   public EntryIterator(ChainedOwner owner) {
      this.delegate = new NodeIterator2(owner.firstKey, owner);
   }

   @Override
   public final boolean hasNext() {
      return this.delegate.hasNext();
   }

   @Override
   public final Object next() {
      NodeIterator2 delegate = this.delegate;
      LinkedEntryValue value = delegate.next();
      return new MapEntryView(delegate.owner.backingBuilder, delegate.lastKey, value);
   }

   @Override
   public final void remove() {
      this.delegate.remove();
   }
}
