/*
 * Holds a non-null value together with a monitor, and synchronizes both serialization and toString
 * on that monitor.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class LockedSerializableHolder implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object lock;
    public final Object value;

    public LockedSerializableHolder(Object value, Object lock) {
        this.value = com.google.common.base.Preconditions.checkNotNull(value);
        // A null lock makes the holder its own monitor.
        this.lock = lock != null ? lock : this;
    }

    /**
     * Holding the lock during default serialization keeps the value from being written out
     * mid-update by code synchronized on the same lock.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        synchronized (lock) {
            out.defaultWriteObject();
        }
    }

    public final String toString() {
        String result;
        synchronized (lock) {
            result = value.toString();
        }
        return result;
    }
}
