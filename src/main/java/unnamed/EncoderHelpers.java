/*
 * Static helpers that route structure and value encoding to an encoder. The nullable variant
 * chooses between writing a null and writing a not-null mark before the value.
 */
package unnamed;

public abstract class EncoderHelpers {
    public static Encoder2 beginCollection(Encoder encoder, SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return encoder.beginStructure(serialDescriptor);
    }

    public static void encodeNotNullMark(Encoder encoder) {
    }

    public static <T> void encodeNullableSerializableValue(Encoder encoder, MessageSerializer messageSerializer, T t) {
        messageSerializer.getClass();
        // A serializer whose descriptor is nullable handles null itself, so the value goes to it
        // directly with no marker.
        if (messageSerializer.getDescriptor().isNullable()) {
            encoder.encodeSerializableValue(messageSerializer, t);
        } else if (t == null) {
            encoder.encodeNull();
        } else {
            // The mark comes first so the output of a present value differs from the encodeNull
            // case.
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(messageSerializer, t);
        }
    }

    public static <T> void encodeSerializableValue(Encoder encoder, MessageSerializer messageSerializer, T t) {
        messageSerializer.getClass();
        messageSerializer.serialize(encoder, t);
    }
}
