/*
 * A map-backed multimap whose serialized form appends the supplier and then the backing map after
 * the default fields. readObject must read them in the same order that writeObject writes them.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CustomMultimap extends MapBasedMultimap {
    // For Serialization
    private static final long serialVersionUID = 0;

    /**
     * This field is transient, so it is written and restored by hand in writeObject and
     * readObject.
     */
    public transient Provider2 supplier;

    public CustomMultimap(Map map) {
        super(map);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // A null supplier or map in the stream fails here with NullPointerException, rather than
        // leaving a half-restored multimap.
        supplier = (Provider2) Objects.requireNonNull(stream.readObject());
        setMap((Map) Objects.requireNonNull(stream.readObject()));
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        stream.writeObject(supplier);
        stream.writeObject(map);
    }

    @Override
    public Map asMap() {
        return createAsMap();
    }

    @Override
    public Set entries() {
        return createEntries();
    }

    @Override
    public Collection values() {
        return (List) supplier.get();
    }
}
