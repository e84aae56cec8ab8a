/*
 * Wraps the Map.Entry held in inherited field a and runs each overridden entry operation on it
 * while holding the lock of inherited field b. Reads and writes through this wrapper therefore
 * never interleave with other code that locks the same object. The cast to Map.Entry happens on
 * every call, so a delegate that is not an entry fails only when a method is used.
 */
package unnamed;

import java.util.Map;

public final class SynchronizedEntry extends tmb implements Map.Entry {
    private static final long serialVersionUID = 0L;

    public SynchronizedEntry(Object delegate, Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        synchronized(this.b) {
            // Comparison is delegated under the lock, and other is passed unchanged, so the
            // wrapped entry's own equals rules decide.
            result = ((Map.Entry)this.a).equals(other);
        }

        return result;
    }

    @Override  // java.util.Map$Entry
    public final Object getKey() {
        Object result;
        synchronized(this.b) {
            result = ((Map.Entry)this.a).getKey();
        }

        return result;
    }

    @Override  // java.util.Map$Entry
    public final Object getValue() {
        Object result;
        synchronized(this.b) {
            result = ((Map.Entry)this.a).getValue();
        }

        return result;
    }

    @Override
    public final int hashCode() {
        synchronized(this.b) {
            return ((Map.Entry)this.a).hashCode();
        }
    }

    @Override  // java.util.Map$Entry
    public final Object setValue(Object newValue) {
        Object result;
        synchronized(this.b) {
            // The write takes the same lock as getKey and getValue, so a concurrent read sees the
            // old value or the new one.
            result = ((Map.Entry)this.a).setValue(newValue);
        }

        return result;
    }
}
