/*
 * Serializes a list of Parcelables only through Bundle-backed encoders and decoders. The whole
 * list is read or written under the current key with the bundle accessors, not element by element.
 * Any other encoder or decoder is rejected with IllegalArgumentException.
 */
package unnamed

import android.os.Parcelable

object ParcelableListSerializer : KSerializer<List<Parcelable>> {
    /**
     * The descriptor is named after the type and declares no elements, because the list is stored
     * as one bundle entry.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.collections.List<android.os.Parcelable>")

    override fun deserialize(decoder: Decoder): List<Parcelable> {
        if (decoder !is BundleDecoder) {
            throw IllegalArgumentException(decoderErrorMessage(descriptor.serialName, decoder))
        }

        // Reads the list stored under the decoder's current key.
        return BundleAccessKt(decoder.state).getParcelableList(
            decoder.key,
            Parcelable::class
        )
    }

    override fun serialize(encoder: Encoder, value: List<Parcelable>) {
        encodeList(encoder, value)
    }

    fun encodeList(encoder: Encoder, value: List<Parcelable>) {
        if (encoder !is BundleEncoder) {
            throw IllegalArgumentException(encoderErrorMessage(descriptor.serialName, encoder))
        }

        // Writes the whole list under the encoder's current key.
        BundleWriterKt(encoder.state).putParcelableList(
            encoder.key,
            value
        )
    }
}
