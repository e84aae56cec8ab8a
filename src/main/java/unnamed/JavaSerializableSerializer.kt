/*
 * Serializes a java.io.Serializable value only into a saved-state object, writing or reading it
 * under the key held by the BundleEncoder or BundleDecoder. The class is abstract and declares a
 * fixed descriptor named java.io.Serializable. Any other encoder or decoder is rejected with an
 * IllegalArgumentException whose message is built from that serial name.
 */
package unnamed

import java.io.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public abstract class JavaSerializableSerializer : KSerializer<Serializable> {

  public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("java.io.Serializable")

  public override fun serialize(encoder: Encoder, value: Serializable) {
    when (encoder) {
      is BundleEncoder -> BundleWriter(encoder.savedState).putJavaSerializable(encoder.key, value)
      else -> throw IllegalArgumentException(encoderErrorMessage(descriptor.serialName, encoder))
    }
  }

  public override fun deserialize(decoder: Decoder): Serializable {
    return when (decoder) {
      is BundleDecoder -> BundleReader(decoder.savedState).getJavaSerializable(decoder.key, Serializable::class)
      else -> throw IllegalArgumentException(decoderErrorMessage(descriptor.serialName, decoder))
    }
  }
}
