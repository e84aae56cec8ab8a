/*
 * Wraps a KSerializer so that it also handles null. serialize writes a not-null mark before the
 * delegated value, or writes a null. deserialize reads that mark first to choose between decoding
 * the value and decoding null, so the two must keep the same order. The descriptor wraps the inner
 * one and is built once in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class NullableSerializer implements KSerializer {

    public final KSerializer serializer;

    public final NullableSerialDescriptor descriptor;

    public NullableSerializer(KSerializer serializer) {
        this.serializer = serializer;
        this.descriptor = new NullableSerialDescriptor(serializer.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(this.serializer) : decoder.decodeNull();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, and equality rests on the inner
        // serializer alone, which hashCode also uses, so the two stay consistent.
        if (obj == null || NullableSerializer.class != obj.getClass()) {
            return false;
        }
        return Intrinsics.areEqual(this.serializer, ((NullableSerializer) obj).serializer);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        if (obj != null) {
            encoder.encodeNotNullMark();
            encoder.encodeSerializableValue(this.serializer, obj);
        } else {
            encoder.encodeNull();
        }
    }
}
