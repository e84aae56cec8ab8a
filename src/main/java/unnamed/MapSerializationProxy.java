/*
 * Serializes a map through Externalizable. writeExternal emits a zero flags byte, the entry count,
 * then each key followed by its value. readExternal checks the flags and count, reads the entries
 * back into a builder and stores the built map. readResolve then returns that map in place of this
 * object.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Map;
import java.util.Set;

public final class MapSerializationProxy implements Externalizable {
    public static final Companion Companion = new Companion(null);
    private static final long serialVersionUID = 0;
    public Map map;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Externalizable needs a public no-arg constructor. It starts with an empty map, which
     * readExternal replaces.
     */
    public MapSerializationProxy() {
        this(MapDefaults.emptyMap());
    }

    /**
     * Deserialization yields the rebuilt map itself, so readers never receive this wrapper.
     */
    private final Object readResolve() {
        return this.map;
    }

    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        objectInput.getClass();
        byte readByte = objectInput.readByte();
        // Only a flags byte of 0 is accepted, matching what writeExternal writes.
        if (readByte != 0) {
            throw new InvalidObjectException(HashUtils.append(readByte, "Unsupported flags value: "));
        }
        int readInt = objectInput.readInt();
        // A negative count is rejected before any builder is created from it.
        if (readInt < 0) {
            DispatchAdapter.throwInvalidObject(readInt, "Illegal size value: ");
            return;
        }
        Map mapBuilder = MapUtils.createMapBuilder(readInt);
        for (int i = 0; i < readInt; i++) {
            // Each entry reads its key before its value, mirroring the write order.
            mapBuilder.put(objectInput.readObject(), objectInput.readObject());
        }
        this.map = MapUtils.build(mapBuilder);
    }

    public MapSerializationProxy(Map<?, ?> map) {
        map.getClass();
        this.map = map;
    }

    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.getClass();
        objectOutput.writeByte(0);
        objectOutput.writeInt(this.map.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            objectOutput.writeObject(entry.getKey());
            objectOutput.writeObject(entry.getValue());
        }
    }
}
