package unnamed

/**
 * Serializes a [List] of [CharSequence] to and from a bundle. Only [BundleEncoder] and
 * [BundleDecoder] are supported; any other encoder or decoder fails with an error.
 */
public object CharSequenceListSerializer : KSerializer<List<CharSequence>> {
    /**
     * The serial name also appears in the error messages for encoders and decoders that are not
     * supported.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("kotlin.collections.List<kotlin.CharSequence>")

    /**
     * Writes a [List] of [CharSequence] through a [BundleEncoder].
     */
    public fun writeList(encoder: Encoder, list: List<CharSequence>): Unit =
        when (encoder) {
            is BundleEncoder -> {
                val bundle = BundleWriter(encoder.bundle)
                // The list is stored under the key that the encoder holds, so a decoder must use
                // the same key to read it.
                bundle.putCharSequenceList(encoder.key, list)
            }
            else -> {
                // Any encoder other than BundleEncoder throws IllegalArgumentException instead of
                // writing.
                throwIllegalArgumentFromObject(
                    encoderErrorMessage(descriptor.serialName, encoder)
                )
            }
        }

    override fun serialize(encoder: Encoder, value: List<CharSequence>) {
        writeList(encoder, value)
    }

    /**
     * Reads a [List] of [CharSequence] through a [BundleDecoder].
     */
    override fun deserialize(decoder: Decoder2): List<CharSequence> =
        when (decoder) {
            is BundleDecoder -> {
                val bundle: BundleReader = BundleReader(decoder.bundle)
                // The list is read under the decoder's key; any decoder other than BundleDecoder
                // throws.
                bundle.getCharSequenceList(decoder.key)
            }
            else -> {
                throwIllegalArgumentFromObject(
                    decoderErrorMessage(descriptor.serialName, decoder)
                )
            }
        }
}
