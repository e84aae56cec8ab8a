/*
 * Serializes sparse arrays of Parcelable values only through bundle-backed encoders and decoders,
 * reading or writing the array directly in the saved-state bundle under the current key. Any other
 * encoder or decoder gets an IllegalArgumentException whose message is built from the descriptor's
 * serial name.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray

object SparseParcelableArraySerializer : KSerializer<SparseArray<Parcelable>> {
    override val descriptor: SerialDescriptor =
        SerialDescriptorsKt.buildClassSerialDescriptor("android.util.SparseArray<android.os.Parcelable>")

    override fun deserialize(decoder: Decoder2): SparseArray<Parcelable>? {
        if (decoder is BundleDecoder) {
            return BundleAccessKt.getSparseParcelableArray_impl_2(
                BundleAccessKt.constructor_impl(decoder.savedState),
                decoder.key,
                Reflection.getOrCreateKotlinClass(Parcelable::class.java)
            )
        }
        PreconditionThrowers.throwIllegalArgumentFromObject(
            SerializationErrorsKt.decoderErrorMessage(descriptor.getSerialName(), decoder)
        )
        return null
    }

    fun encode(encoder: Encoder, array: SparseArray<Parcelable>) {
        if (encoder is BundleEncoder) {
            BundleWriterKt.putSparseParcelableArray_impl(
                BundleWriterKt.constructor_impl(encoder.savedState),
                encoder.key,
                array
            )
            return
        }
        PreconditionThrowers.throwIllegalArgumentFromObject(
            SerializationErrorsKt.encoderErrorMessage(descriptor.getSerialName(), encoder)
        )
    }

    override fun serialize(encoder: Encoder, value: SparseArray<Parcelable>) {
        // Delegates to encode, which holds the bundle check.
        encode(encoder, value)
    }
}
