/*
 * Sequence view limited to the first count items of another sequence; the constructor rejects a
 * negative count through failWithValue.
 */
package unnamed;

import java.util.Iterator;

public final class TakeSequence implements ItemSequence, IndexedAccess {
    public final ItemSequence sequence;
    public final int count;

    public TakeSequence(ItemSequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        if (count >= 0) {
            return;
        }
        ScrollBoundsProvider.failWithValue(count, "count must be non-negative, but was ");
        throw null;
    }

    @Override
    public final ItemSequence at(int i) {
        int i2 = this.count;
        // Skips the first i items within the limit. With count 5, at(2) gives a SubSequence
        // spanning 2 to 5, and at(5) gives an empty sequence.
        if (i >= i2) {
            return SequenceBuilderKt.emptySequence();
        }
        return new SubSequence(this.sequence, i, i2);
    }

    @Override
    public final ItemSequence atOrNull(int i) {
        // Narrows the limit: an i at or above count keeps this sequence, and a smaller i makes a
        // shorter TakeSequence.
        return i >= this.count ? this : new TakeSequence(this.sequence, i);
    }

    @Override
    public final Iterator iterator() {
        return new TakeSequenceIterator(this);
    }
}
