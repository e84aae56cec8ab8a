/*
 * Steps through first to last inclusive. current starts one below first, so the first next() lands
 * on first, and next() returns false once current passes last.
 */
package unnamed;

public abstract class LongRangeIterator implements StepCursor {
    public final long first;

    public final long last;

    public long current;

    public LongRangeIterator(long first, long last) {
        this.first = first;
        this.last = last;
        this.current = first - 1L;
    }

    @Override
    public final boolean next() {
        ++this.current;
        return !(this.current > this.last);
    }
}
