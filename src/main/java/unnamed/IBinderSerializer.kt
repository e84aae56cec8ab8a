package unnamed

import android.os.IBinder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes Android's [IBinder] by reading and writing it directly on the bundle behind a
 * [BundleDecoder] or [BundleEncoder]. Any other decoder or encoder is rejected.
 */
object IBinderSerializer : KSerializer<IBinder> {
    /**
     * Declares no elements; the serial name also labels the error when the decoder or encoder is
     * not bundle-backed.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("android.os.IBinder")

    override fun deserialize(decoder: Decoder): IBinder {
        return if (decoder is BundleDecoder) {
            // The binder is read straight from the bundle under decoder.key, not through the
            // decoder's own decode calls.
            BundleReader(decoder.bundle).getBinder(decoder.key)
        } else {
            throwIllegalArgumentFromObject(decoderErrorMessage(descriptor.serialName, decoder))
        }
    }

    override fun serialize(encoder: Encoder, value: IBinder) {
        if (encoder is BundleEncoder) {
            BundleWriter(encoder.bundle).putBinder(encoder.key, value)
        } else {
            throwIllegalArgumentFromObject(encoderErrorMessage(descriptor.serialName, encoder))
        }
    }
}
