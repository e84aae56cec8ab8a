/*
 * Adapts a ChainedIterator, started at the owner's head node, into a plain Iterator over the
 * elements it visits.
 */
package unnamed;

import java.util.Iterator;

public final class DelegatingIterator implements Iterator, KMappedMarker {
  public static final int $stable = 8;
  public final ChainedIterator delegate;

  public DelegatingIterator(ChainedOwner owner) {
    this.delegate = new ChainedIterator(owner.headNode, owner);
  }

  @Override
  public final boolean hasNext() {
    return this.delegate.hasNext();
  }

  @Override
  public final Object next() {
    // The delegate's own return value is ignored; the element comes from its current field after
    // it advances.
    ChainedIterator delegate = this.delegate;
    delegate.next();
    return delegate.current;
  }

  @Override
  public final void remove() {
    this.delegate.remove();
  }

}
