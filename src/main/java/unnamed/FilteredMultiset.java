/*
 * Presents a live view of a multiset that shows only elements a predicate accepts. Counts, the
 * element and entry sets, and iteration all read the delegate and filter what it returns.
 * Additions of rejected elements are refused, and accepted writes go straight through to the
 * delegate.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class FilteredMultiset extends MultisetView {
  public final ElementCollectionWrapper delegate;
  public final Predicate3 predicate;

  public FilteredMultiset(ElementCollectionWrapper delegate, Predicate3 predicate) {
    this.delegate = Preconditions4.checkNotNull(delegate);
    this.predicate = Preconditions4.checkNotNull(predicate);
  }

  @Override
  public final int count(Object element) {
    int count = delegate.count(element);
    // The count is checked first, so the predicate only runs for present elements. A present but
    // rejected element reports 0; for example, a delegate count of 3 with a failing predicate
    // gives 0.
    if (count > 0 && predicate.apply(element)) {
      return count;
    }
    return 0;
  }

  @Override
  public final Set createElementSet() {
    return SetFilters.filter(delegate.elementSet(), predicate);
  }

  @Override
  public final int add(int occurrences, Object element) {
    Predicate3 predicate = this.predicate;
    // Refuses elements the view would hide, so nothing can be added that the view could not then
    // show.
    Preconditions4.checkArgument(predicate.apply(element), "Element %s does not match predicate %s", element, predicate);
    return delegate.add(occurrences, element);
  }

  @Override
  public final Set createEntrySet() {
    return SetFilters.filter(delegate.entrySet(), new EntryFilter(this, 1));
  }

  @Override
  public final Iterator createElementIterator() {
    // The element and entry sets are built by filtering the delegate's sets, so these iterator
    // factories are not expected to be reached.
    throw new AssertionError("should never be called");
  }

  @Override
  public final Iterator createEntryIterator() {
    throw new AssertionError("should never be called");
  }

  @Override
  public final Iterator iterator() {
    return Iterators.filter(delegate.iterator(), predicate);
  }

  @Override
  public final int removeOccurrences(int occurrences, Object element) {
    Checks.checkNonnegative(occurrences, "occurrences");
    // Removing zero occurrences changes nothing, so only the visible count is reported.
    if (occurrences == 0) {
      return count(element);
    }
    // Only elements this view contains are removed from the delegate; any other element returns 0
    // and the delegate is left untouched.
    if (contains(element)) {
      return delegate.removeOccurrences(occurrences, element);
    }
    return 0;
  }
}
