/*
 * A single shared serializer that writes and reads one boolean through the encoder and decoder,
 * described as the primitive "kotlin.Boolean"; serialize unboxes its argument.
 */
package unnamed;

public final class BooleanSerializer implements ValueSerializer {
    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Boolean", BooleanPrimitiveKind.INSTANCE);

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        boolean value = (Boolean) obj;
        encoder.encodeBoolean(value);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return decoder.decodeBoolean();
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
