/*
 * One iterator class serves three sequence kinds, chosen by the constructor and stored in mode: 0
 * walks a GeneratedSequence, 1 a SlicedSequence and 2 an IndexedTransformingSequence. current and
 * index change meaning with the mode: they hold either the generator's last value and its state,
 * or the source iterator and the count of source elements consumed. remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingIterator2 implements Iterator, IterableMarker {
    public final int mode;
    public final SequenceBase sequence;
    public Object current;
    public int index;

    public TransformingIterator2(IndexedTransformingSequence indexedSequence) {
        this.mode = 2;
        this.sequence = indexedSequence;
        this.current = indexedSequence.source.iterator();
    }

    // Generator state: -2 not started, -1 value taken, 0 finished, 1 value ready
    public void computeNext() {
        int i = this.index;
        GeneratedSequence generatedSequence = (GeneratedSequence) this.sequence;
        Object objInvoke;
        // The first call uses initialValue and later calls feed the previous value to nextValue. A
        // null result ends the sequence for good, because nothing raises index above 0 again.
        if (i == -2) {
            objInvoke = generatedSequence.initialValue.invoke();
        } else {
            Object previous = this.current;
            previous.getClass();
            objInvoke = generatedSequence.nextValue.invoke(previous);
        }
        this.current = objInvoke;
        this.index = objInvoke == null ? 0 : 1;
    }

    public void drop() {
        Iterator it = (Iterator) this.current;
        // Skips source elements until startIndex of them are consumed. With startIndex 2 and
        // source a, b, c, d, the first hasNext or next discards a and b and leaves index at 2. It
        // runs on every call but does nothing once index reaches startIndex.
        while (this.index < ((SlicedSequence) this.sequence).startIndex && it.hasNext()) {
            it.next();
            this.index++;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.index < 0) {
                    computeNext();
                }
                return this.index == 1;
            case 1:
                drop();
                // Stops at endIndex even if the source has more; with endIndex 3, the example
                // above yields only c.
                return this.index < ((SlicedSequence) this.sequence).endIndex && ((Iterator) this.current).hasNext();
            default:
                return ((Iterator) this.current).hasNext();
        }
    }

    @Override
    public final Object next() {
        Object obj = null;
        switch (this.mode) {
            case 0:
                if (this.index < 0) {
                    computeNext();
                }
                if (this.index != 0) {
                    obj = this.current;
                    obj.getClass();
                    // Marks the value as taken so the next hasNext or next computes a fresh one.
                    this.index = -1;
                } else {
                    CollectionErrors.throwNoSuchElement();
                }
                return obj;
            case 1:
                drop();
                if (this.index < ((SlicedSequence) this.sequence).endIndex) {
                    this.index++;
                    obj = ((Iterator) this.current).next();
                } else {
                    CollectionErrors.throwNoSuchElement();
                }
                return obj;
            default:
                SuspendFunction2 transformer = ((IndexedTransformingSequence) this.sequence).transformer;
                int i = this.index;
                this.index = i + 1;
                // The index passed to transformer starts at 0; a negative value means the int
                // counter wrapped past Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt2.throwIndexOverflow();
                }
                return transformer.invoke(Integer.valueOf(i), ((Iterator) this.current).next());
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public TransformingIterator2(SlicedSequence slicedSequence) {
        this.mode = 1;
        this.sequence = slicedSequence;
        this.current = slicedSequence.source.iterator();
    }

    public TransformingIterator2(GeneratedSequence generatedSequence) {
        this.mode = 0;
        this.sequence = generatedSequence;
        this.index = -2;
    }
}
