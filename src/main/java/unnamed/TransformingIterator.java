/*
 * Iterator adapter whose transform maps each item: mode 0 yields the function's result, and any
 * other mode pairs the item with that result as an immutable map entry.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator extends MappingIterator {
    public final int mode;
    public final Mapper2 function;

    public TransformingIterator(Iterator iterator, Mapper2 function, int mode) {
        super(iterator);
        this.mode = mode;
        this.function = function;
    }

    @Override
    public final Object transform(Object item) {
        switch (this.mode) {
            case 0: {
                return this.function.apply(item);
            }
            default: {
                // With a length function, the item "ab" becomes the entry ab=2.
                return MapsUtil.immutableEntry(item, this.function.apply(item));
            }
        }
    }
}
