/*
 * Counts active blocks on a task under the object's own lock. block() refuses once cancelled is
 * set and otherwise raises the count, while unblock() lowers it and throws if it drops below zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class BlockingGate {
    public final Function0 task;
    public final AtomicInteger blockCount;
    public final AtomicBoolean cancelled;

    public BlockingGate(Function0 task) {
        this.task = Objects.requireNonNull(task);
        this.blockCount = new AtomicInteger(0);
        this.cancelled = new AtomicBoolean(false);
    }

    public final boolean block() {
        synchronized (this) {
            if (cancelled.get()) {
                return false;
            }
            blockCount.incrementAndGet();
            return true;
        }
    }

    public final void unblock() {
        synchronized (this) {
            blockCount.decrementAndGet();
            // Checked after the decrement, so an extra unblock still leaves the count at minus one
            // when it throws.
            if (blockCount.get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }
}
