/*
 * Serializes a ByteArray one byte element at a time through kotlinx.serialization. Decoding
 * appends each byte to a ByteArrayBuilder, and encoding writes the first size elements.
 */
package unnamed

object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(Byte.serializer()) {
    override fun empty(): ByteArray = ByteArray(0)

    override fun ByteArray.collectionSize(): Int = size

    override fun ByteArray.toBuilder(): ByteArrayBuilder = ByteArrayBuilder(this)

    override fun CompositeDecoder.readElement(index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decodeByteElement(descriptor, index))
    }

    override fun CompositeEncoder.writeContent(content: ByteArray, size: Int) {
        // Only indices below size are written, so size must not exceed content.size.
        for (i in 0 until size) encodeByteElement(descriptor, i, content[i])
    }
}
