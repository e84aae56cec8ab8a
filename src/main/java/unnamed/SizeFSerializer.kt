/*
 * Serializes SizeF only through Bundle-backed encoders and decoders, reading or writing the value
 * under the current key. Any other format is rejected.
 */
package unnamed

import android.util.SizeF
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SizeFSerializer : KSerializer<SizeF> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.util.SizeF")

	/**
	 * Any other decoder is rejected with an error message built from the serial name and the
	 * decoder.
	 */
	override fun deserialize(decoder: Decoder): SizeF = if (decoder is BundleDecoder) {
		BundleReader(decoder.bundle).getSizeF(decoder.key)
	} else {
		throwIllegalArgumentFromObject(decoderErrorMessage(descriptor.serialName, decoder))
	}

	override fun serialize(encoder: Encoder, value: SizeF) {
		if (encoder is BundleEncoder) {
			BundleWriter(encoder.bundle).putSizeF(encoder.key, value)
		} else {
			throwIllegalArgumentFromObject(encoderErrorMessage(descriptor.serialName, encoder))
		}
	}
}
