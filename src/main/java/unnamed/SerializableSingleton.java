/*
 * Serializable singleton whose readResolve makes deserialization return DefaultHolder.Default
 * instead of a new instance.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        return DefaultHolder.Default;
    }
}
