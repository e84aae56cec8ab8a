/*
 * Serializes a ULongArray element by element. Each value is written as the signed Long with the
 * same 64 bits, so ULong.MAX_VALUE goes out as -1, and toULong restores it on reading. Only the
 * first size elements are written.
 */
package unnamed

internal object ULongArraySerializer : PrimitiveArraySerializer<ULong, ULongArray, ULongArrayBuilder>(ULong.serializer()) {
    override fun ULongArray.collectionSize(): Int = size

    override fun ULongArray.toBuilder(): ULongArrayBuilder = ULongArrayBuilder(this)

    override fun empty() = ULongArray(0)

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ULongArrayBuilder, checkIndex: Boolean) {
        val ulong: ULong =
            decoder.decodeInlineElement(descriptor, index).decodeLong().toULong()
        builder.append(ulong)
    }
}
