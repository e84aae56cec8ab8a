/*
 * Reads and writes a CharSequence only through the Bundle-backed decoder and encoder, under their
 * current name. Any other decoder or encoder is rejected by throwing with a message built from the
 * serial name.
 */
package unnamed

object CharSequenceSerializer : KSerializer<CharSequence> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.CharSequence")

    override fun deserialize(decoder: Decoder): CharSequence =
        if (decoder is BundleDecoder) {
            BundleReader(decoder.savedState).getCharSequence(decoder.name)
        } else {
            throwIllegalArgumentWith(decoderErrorMessage(descriptor.serialName, decoder))
        }

    override fun serialize(encoder: Encoder, value: CharSequence) {
        if (encoder is BundleEncoder) {
            BundleWriter(encoder.savedState).putCharSequence(encoder.name, value)
        } else {
            throwIllegalArgumentWith(encoderErrorMessage(descriptor.serialName, encoder))
        }
    }
}
