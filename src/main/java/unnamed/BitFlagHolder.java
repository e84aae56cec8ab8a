/*
 * Keeps a set of bit flags in a shared atomic integer. hasFlag reads it without locking, and
 * addFlag sets bits with a compare-and-set retry loop, so threads can call both at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitFlagHolder implements FlagSource {
    public static final int $stable = 8;
    public final MutableFlag flags = new MutableFlag(0);

    /**
     * True when the stored value shares at least one bit with i; i = 0 always gives false.
     */
    public final boolean hasFlag(int i) {
        return (FlagOps.constructor_impl(this.flags.get()) & i) != 0;
    }

    /**
     * Leaves the value untouched once any bit of i is present. Otherwise it retries until no other
     * thread has changed the value between the read and the write.
     */
    public final void addFlag(int i) {
        AtomicInteger atomicInteger;
        int constructor_impl;
        do {
            atomicInteger = this.flags;
            constructor_impl = FlagOps.constructor_impl(atomicInteger.get());
            if ((constructor_impl & i) != 0) {
                return;
            }
        } while (!atomicInteger.compareAndSet(constructor_impl, FlagOps.constructor_impl(constructor_impl | i)));
    }
}
