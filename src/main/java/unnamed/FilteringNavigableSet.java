/*
 * Live NavigableSet view that shows only those elements of an underlying navigable set that pass a
 * predicate. Point queries scan the underlying set outward from the probe element and return the
 * first passing element, or null. Range and descending views wrap the matching underlying view
 * with the same predicate, so they stay filtered and live.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;

public final class FilteringNavigableSet extends FilteredSortedSet implements NavigableSet {
   @Override
   public final Object ceiling(Object element) {
      // For example, over {1, 2, 3, 4, 5} with an even-number predicate, ceiling(3) scans 3 and
      // then 4 and returns 4, while ceiling(5) finds nothing and returns null.
      return IterableUtils.find(((NavigableSet)this.unfiltered).tailSet(element, true), this.predicate, (Object)null);
   }

   @Override
   public final Iterator descendingIterator() {
      return IteratorUtils.filter(((NavigableSet)this.unfiltered).descendingIterator(), this.predicate);
   }

   @Override
   public final NavigableSet descendingSet() {
      return SetUtils.filter(((NavigableSet)this.unfiltered).descendingSet(), this.predicate);
   }

   @Override
   public final Object floor(Object element) {
      // Scans downward from the element, inclusive; with the same example, floor(3) returns 2.
      return IteratorUtils.find(((NavigableSet)this.unfiltered).headSet(element, true).descendingIterator(), this.predicate, (Object)null);
   }

   @Override
   public final NavigableSet headSet(Object toElement, boolean inclusive) {
      return SetUtils.filter(((NavigableSet)this.unfiltered).headSet(toElement, inclusive), this.predicate);
   }

   @Override
   public final Object higher(Object element) {
      return IterableUtils.find(((NavigableSet)this.unfiltered).tailSet(element, false), this.predicate, (Object)null);
   }

   @Override
   public final Object last() {
      // Uses the find variant with no default, so unlike the other queries it has no null fallback
      // when nothing passes.
      return IteratorUtils.find(((NavigableSet)this.unfiltered).descendingIterator(), this.predicate);
   }

   @Override
   public final Object lower(Object element) {
      return IteratorUtils.find(((NavigableSet)this.unfiltered).headSet(element, false).descendingIterator(), this.predicate, (Object)null);
   }

   @Override
   public final Object pollFirst() {
      return IterableUtils.pollFirst((NavigableSet)this.unfiltered, this.predicate);
   }

   @Override
   public final Object pollLast() {
      // Runs pollFirst on the descending view, so it removes the largest passing element.
      return IterableUtils.pollFirst(((NavigableSet)this.unfiltered).descendingSet(), this.predicate);
   }

   @Override
   public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
      return SetUtils.filter(((NavigableSet)this.unfiltered).subSet(fromElement, fromInclusive, toElement, toInclusive), this.predicate);
   }

   @Override
   public final NavigableSet tailSet(Object fromElement, boolean inclusive) {
      return SetUtils.filter(((NavigableSet)this.unfiltered).tailSet(fromElement, inclusive), this.predicate);
   }

   public FilteringNavigableSet(Collection unfiltered, Predicate3 predicate) {
      super(unfiltered, predicate);
   }
}
