/*
 * Caches the delegate's value and fetches it again once the stored duration in nanoseconds has
 * passed. get reads the volatile expiration time without locking and takes the lock only when that
 * time is unset or reached. Under the lock it checks again, calls the delegate, and stores the
 * value before the new expiration time. The lock, value and expiration are all transient, so a
 * deserialized instance starts with nothing computed.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import com.google.common.base.Supplier;

public final class ExpiringMemoizedSupplier implements Supplier, Serializable {

    private static final long serialVersionUID = 0L;
    public final Supplier delegate;
    public final long duration;
    public transient Object lock = new Object();
    public transient volatile long expirationNanos;
    public transient volatile Object value;

    public ExpiringMemoizedSupplier(Supplier delegate, long duration) {
        this.delegate = delegate;
        this.duration = duration;
    }

    /**
     * Field initializers do not run on deserialization, so without this step lock would be null
     * and get would throw.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        this.lock = new Object();
    }

    @Override
    public final Object get() {
        long expirationNanos = this.expirationNanos;
        long nanos = System.nanoTime();
        // Zero means no value yet. Subtracting keeps the test right when nanoTime wraps: with
        // expiration 100 and now 150 the difference is 50, so it refreshes.
        if (expirationNanos == 0L || nanos - expirationNanos >= 0L) {
            synchronized (lock) {
                // Only a thread whose snapshot still matches fetches again. A thread that lost the
                // race falls through and returns the value the winner stored.
                if (expirationNanos == this.expirationNanos) {
                    Object object;
                    this.value = object = this.delegate.get();
                    nanos += this.duration;
                    // 0 marks "not yet initialized", so it is never stored as an expiration time
                    if (nanos == 0L) {
                        nanos = 1L;
                    }
                    // This is written after value, so a reader that sees the new expiration time
                    // also sees the new value.
                    this.expirationNanos = nanos;
                    return object;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoizeWithExpiration(");
        sb.append(this.delegate);
        sb.append(", ");
        sb.append(this.duration);
        sb.append(", NANOS)");
        return sb.toString();
    }
}
