/*
 * Lazily walks a source set and yields either the elements also found in filterSet (mode 0) or
 * those absent from it (any other mode), in the source iterator's order.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SetFilterIterator extends AbstractComputingIterator {
    public final Set filterSet;
    public final int mode;
    public final Iterator sourceIterator;

    /**
     * Both branches store the same fields; the mode only matters in computeNext.
     */
    public SetFilterIterator(Set source, Set filterSet, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                this.filterSet = filterSet;
                this.sourceIterator = source.iterator();
                return;
            default:
                this.filterSet = filterSet;
                this.sourceIterator = source.iterator();
                return;
        }
    }

    @Override
    public final Object computeNext() {
        int i = this.mode;
        Set<Object> set = this.filterSet;
        Iterator<Object> iterator = this.sourceIterator;
        switch (i) {
            // Intersection: source {1, 2, 3} with filter {2} yields only 2.
            case 0:
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (set.contains(next)) {
                        return next;
                    }
                }
                // Once the source is exhausted, state becomes DONE and null is returned as the
                // placeholder value.
                state = LoadState2.DONE;
                return null;
            // Difference: the same sets yield 1 and 3.
            default:
                while (iterator.hasNext()) {
                    Object next2 = iterator.next();
                    if (!set.contains(next2)) {
                        return next2;
                    }
                }
                state = LoadState2.DONE;
                return null;
        }
    }
}
