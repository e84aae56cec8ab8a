/*
 * Serializes android.util.Size only through bundle-backed encoders and decoders, reading or
 * writing the size under their key in their state; any other encoder or decoder fails with an
 * error naming the descriptor's serial name.
 */
package unnamed

import android.util.Size

object SizeSerializer : KSerializer<Size> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.util.Size")
    override fun deserialize(decoder: unnamed.Decoder2): Size {
        when (decoder) {
            is BundleDecoder -> return StateReader(decoder.state).getSize(decoder.key)
            else -> Errors.fail(
                unnamed.decoderErrorMessage(descriptor.serialName, decoder)
            )
        }
    }
    override fun serialize(encoder: unnamed.Encoder, value: Size) {
        when (encoder) {
            is BundleEncoder -> StateWriter(encoder.state).putSize(encoder.key, value)
            else -> Errors.fail(
                unnamed.encoderErrorMessage(descriptor.serialName, encoder)
            )
        }
    }
}
