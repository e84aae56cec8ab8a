/*
 * Adapts `Bundle` values to the serializer interface and works only with the bundle-backed encoder
 * and decoder. On any other encoder or decoder, `require` throws `IllegalArgumentException` with
 * the prepared error message. The encoder's and decoder's `key` decides between copying the whole
 * bundle and using one nested entry.
 */
package unnamed

import android.os.Bundle

/** Serializer for [Bundle] values that writes to bundle encoders and reads from bundle decoders. */
public object SavedStateSerializer : ValueSerializer<Bundle> {
    override val descriptor: TypeDescriptor = buildClassSerialDescriptor("androidx.savedstate.SavedState")

    override fun serialize(encoder: Encoder2, value: Bundle) {
        require(encoder is BundleEncoder) {
            encoderErrorMessage(
                descriptor.serialName,
                encoder
            )
        }
        // With an empty key, every entry of `value` is merged straight into the target bundle;
        // otherwise `value` is stored as one nested entry under that key.
        if (encoder.key == "") {
            BundleWriter(encoder.bundle).putAll(value)
        } else {
            BundleWriter(encoder.bundle).putSavedState(encoder.key, value)
        }
    }

    override fun deserialize(decoder: Decoder2): Bundle {
        require(decoder is BundleDecoder) {
            decoderErrorMessage(
                descriptor.serialName,
                decoder
            )
        }
        // This mirrors `serialize`: an empty key returns the decoder's own bundle, and any other
        // key reads the nested entry stored under it.
        return if (decoder.key == "") {
            decoder.bundle
        } else {
            BundleReader(decoder.bundle).getSavedState(decoder.key)
        }
    }
}
