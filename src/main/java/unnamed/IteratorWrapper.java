/*
 * Adapts a source iterator in one of three ways chosen by mode: 0 passes elements through
 * unchanged, 1 drains the source as it goes, and any other value expects map entries. hasNext
 * always defers to the source, whatever the mode.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class IteratorWrapper extends ReadOnlyIterator {

  public final int mode;
  public final Iterator iterator;

  public IteratorWrapper(Iterator iterator, int mode) {
    super();
    this.mode = mode;
    this.iterator = iterator;
  }

  @Override
  public final boolean hasNext() {
    switch (this.mode) {
      case 0:
      case 1:
        return this.iterator.hasNext();
      default:
        return this.iterator.hasNext();
    }
  }

  @Override
  public final Object next() {
    Iterator iterator = this.iterator;
    switch (this.mode) {
      case 0:
        return iterator.next();
      case 1:
        // consuming mode: each element is removed from the source once returned
        Object next = iterator.next();
        // remove directly follows the next call for the same element, as Iterator.remove requires.
        iterator.remove();
        return next;
      default:
        // map entries are handed out wrapped as read-only entries
        Map.Entry entry = (Map.Entry) iterator.next();
        Preconditions4.checkNotNull(entry);
        return new ReadOnlyEntry(entry);
    }
  }

  @Override
  public String toString() {
    // Only mode 1 has its own description; the other modes use the inherited text.
    switch (this.mode) {
      case 1:
        return "Iterators.consumingIterator(...)";
      default:
        return super.toString();
    }
  }
}
