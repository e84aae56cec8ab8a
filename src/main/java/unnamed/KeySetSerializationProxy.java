/*
 * Serialization proxy for an immutable map's key set: it stores the map, and readResolve hands
 * back that map's keySet() after deserialization.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.io.Serializable;

public final class KeySetSerializationProxy implements Serializable {
    private static final long serialVersionUID = 0L;
    public final ImmutableMap keySetSource;

    public KeySetSerializationProxy(ImmutableMap keySetSource) {
        this.keySetSource = keySetSource;
    }

    public Object readResolve() {
        return this.keySetSource.keySet();
    }
}
