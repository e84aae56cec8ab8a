/*
 * Set view whose behaviour depends on kind. Kind 0 shows an empty set and rejects adds with a
 * message naming source. Kind 1 exposes source itself as a Set and refuses adds. Any other kind
 * uses the backingSet of a MapHolder source and passes adds to the superclass. The three delegate
 * getters repeat the same switch, so they always return the same set, and only kind 2 routes
 * iteration through a FilteredIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class FilteredSetView extends DelegatingSet {

    /**
     * Picks the delegate: source must be a Set when this is 1, and a MapHolder for any value but 0
     * or 1, or the getters fail with ClassCastException.
     */
    public final int kind;

    public final Object source;

    public FilteredSetView(Object obj, int i) {
        super(13);
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object getDelegate() {
        Set delegate;
        int k = this.kind;
        Object source = this.source;
        switch (k) {
            case 0:
                delegate = Collections.EMPTY_SET;
                break;
            case 1:
                delegate = (Set) source;
                break;
            default:
                // Negative kinds and kinds above 2 land here too, not just 2.
                delegate = (Set) ((MapHolder) source).backingSet;
                break;
        }
        return delegate;
    }

    @Override
    public final Collection getCollection() {
        Set delegate;
        int k = this.kind;
        Object source = this.source;
        switch (k) {
            case 0:
                delegate = Collections.EMPTY_SET;
                break;
            case 1:
                delegate = (Set) source;
                break;
            default:
                delegate = (Set) ((MapHolder) source).backingSet;
                break;
        }
        return delegate;
    }

    @Override
    public final Set getSet() {
        Set delegate;
        int k = this.kind;
        Object source = this.source;
        switch (k) {
            case 0:
                delegate = Collections.EMPTY_SET;
                break;
            case 1:
                delegate = (Set) source;
                break;
            default:
                delegate = (Set) ((MapHolder) source).backingSet;
                break;
        }
        return delegate;
    }

    @Override
    public boolean add(Object element) {
        switch (kind) {
            case 0:
                throw new IllegalArgumentException("Key does not satisfy predicate: " + ((Object) source));
            case 1:
                throw new UnsupportedOperationException();
        }
        // The switch has no default, so every kind besides 0 and 1, negatives included, reaches
        // the superclass add.
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (kind) {
            case 0:
                {
                    Preconditions.checkNotNull(collection);
                    throw new IllegalArgumentException("Key does not satisfy predicate: " + ((Object) source));
                }
            case 1:
                throw new UnsupportedOperationException();
        }
        return super.addAll(collection);
    }

    @Override
    public Iterator iterator() {
        // Only kind 2 wraps the MapHolder's backing set iterator in a FilteredIterator; kinds 0, 1
        // and 3 upward use the superclass iterator.
        if (kind == 2) {
            return new FilteredIterator(this, ((Set) ((MapHolder) source).backingSet).iterator(), 0);
        }
        return super.iterator();
    }

}
