/*
 * Serializes unsigned ints as an inline Int, reusing the Int serializer's descriptor under the
 * name kotlin.UInt.
 */
package unnamed;

public final class UIntSerializer implements KSerializer {
    public static final UIntSerializer INSTANCE = new UIntSerializer();
    public static final SerialDescriptor descriptor = InlineDescriptors.InlinePrimitiveDescriptor("kotlin.UInt", SerializerTypesKt.serializer(IntCompanion.INSTANCE));

    @Override
    public final Object deserialize(Decoder2 decoder) {
        // The Int bits are reinterpreted unchanged, so an encoded -1 decodes as UInt 4294967295,
        // and serialize writes the same raw bits back.
        int i = UIntValue.constructor_impl(decoder.decodeInline(descriptor).decodeInt());
        return UIntValue.box_impl(i);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        int i = ((UIntValue) value).data;
        encoder.encodeInline(UIntSerializer.descriptor).encodeInt(i);
    }
}
