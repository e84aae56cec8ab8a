/*
 * Abstract hooks for a protobuf runtime: parseField reads one extension field from a coded stream
 * into a builder, given a registry and an unknown-field store, and writeMapEntry writes one map
 * entry to a FieldWriter. Both may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class ProtoFieldParser {

    public abstract Object parseField(Object containingMessage, com.google.crypto.tink.shaded.protobuf.i coded_stream,
            ExtensionFieldInfo field_reader, ExtensionLookup extension_registry, UnknownFieldStore unknown_field_set,
            Object builder, com.google.crypto.tink.shaded.protobuf.v loader) throws IOException;

    public abstract void writeMapEntry(FieldWriter writer, Map.Entry entry) throws IOException;
}
