/*
 * Serializes UByteArray as a sequence of signed byte elements and builds arrays through
 * UByteArrayBuilder while decoding.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PrimitiveArraySerializer
import kotlinx.serialization.internal.UByteArrayBuilder

@OptIn(ExperimentalUnsignedTypes::class)
object UByteArraySerializer : PrimitiveArraySerializer<UByte, UByteArray, UByteArrayBuilder>(UByte.serializer()) {
    public override fun UByteArray.collectionSize(): Int = size
    public override fun readElement(decoder: CompositeDecoder, index: Int, builder: UByteArrayBuilder, checkIndex: Boolean) {
        // Each element is decoded as a signed byte and reinterpreted as unsigned, so -1 becomes
        // 255, then appended in arrival order.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte())
    }
    public override fun UByteArray.toBuilder(): UByteArrayBuilder = UByteArrayBuilder(this)
    public override fun empty(): UByteArray = UByteArray(0)

    public override fun writeContent(encoder: CompositeEncoder, content: UByteArray, size: Int) {
        // Only the first size elements are written, each converted back to a signed byte, so 255
        // is encoded as -1.
        for (i in 0..<size) encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
    }
}
