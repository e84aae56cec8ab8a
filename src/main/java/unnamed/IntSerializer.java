/*
 * Serializer for boxed ints. Reading boxes the result of decodeInt, writing passes any Number's
 * intValue to encodeInt, and the descriptor names the primitive kotlin.Int.
 */
package unnamed;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", IntPrimitiveKind.INSTANCE);

    @Override
    public final Object deserialize(Decoder2 decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A non-Number argument throws ClassCastException, and a Long or Double is truncated by
        // intValue.
        int intValue = ((Number) obj).intValue();
        encoder.encodeInt(intValue);
    }
}
