/*
 * ValueHolder that also exposes a value through a swappable Cleanable reference, which starts as
 * ReferenceDefaults.UNSET; getValue reads through whichever reference is current.
 */
package unnamed;

public class ReferenceValueHolder extends ValueHolder implements CleanupHandle {
    /**
     * Volatile, so a reference replaced on one thread is seen by readers on other threads.
     */
    public volatile Cleanable valueReference;

    public ReferenceValueHolder(Object obj, int i) {
        super(obj, i);
        this.valueReference = ReferenceDefaults.UNSET;
    }

    @Override // unnamed.CleanupHandle
    public final Object getValue() {
        return this.valueReference.get();
    }

    @Override // unnamed.CleanupHandle
    public final Cleanable getValueReference() {
        return this.valueReference;
    }
}
