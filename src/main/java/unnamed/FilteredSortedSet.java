/*
 * Sorted-set view that shows only the delegate elements that pass a predicate. Each range view
 * wraps the delegate's own range in a new filtered view with the same predicate, so the filter
 * carries through nested views.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

public class FilteredSortedSet extends FilteredCollection implements SortedSet {
  public FilteredSortedSet(Collection collection, Predicate3 predicate) {
    super(collection, predicate);
  }

  @Override
  public final Comparator comparator() {
    return ((SortedSet) delegate).comparator();
  }

  @Override
  public final Object first() {
    // Scans in ascending order and returns the first element that matches.
    return Iterators.find(delegate.iterator(), predicate);
  }

  @Override
  public final SortedSet headSet(Object toElement) {
    return new FilteredSortedSet(((SortedSet) delegate).headSet(toElement), predicate);
  }

  @Override
  public Object last() {
    SortedSet sortedSet = (SortedSet) delegate;
    // Walks backward from the end. When the last element fails the predicate, the search narrows
    // to the head set strictly below it. If no element matches, the set eventually becomes empty,
    // and SortedSet.last() on an empty set throws NoSuchElementException.
    while (true) {
      Object element = sortedSet.last();
      if (predicate.apply(element)) {
        return element;
      }
      sortedSet = sortedSet.headSet(element);
    }
  }

  @Override
  public final SortedSet subSet(Object fromElement, Object toElement) {
    return new FilteredSortedSet(((SortedSet) delegate).subSet(fromElement, toElement), predicate);
  }

  @Override
  public final SortedSet tailSet(Object fromElement) {
    return new FilteredSortedSet(((SortedSet) delegate).tailSet(fromElement), predicate);
  }
}
