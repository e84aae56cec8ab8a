/*
 * Serializes an unsigned short array as a primitive array. Each element is written as the signed
 * Short with the same bits and read back converted to UShort. Reads append to a growable builder.
 */
package unnamed

object UShortArraySerializer :
    PrimitiveArraySerializer<UShort, UShortArray, UShortArrayBuilder>(UShort.serializer()) {

    override fun collectionSize(collection: UShortArray): Int {
        return collection.size
    }

    override fun toBuilder(collection: UShortArray): UShortArrayBuilder {
        return UShortArrayBuilder(collection)
    }

    override fun empty(): UShortArray {
        return UShortArray(0)
    }

    override fun writeContent(encoder: Encoder2, content: UShortArray, size: Int) {
        for (i in 0 until size) {
            // toShort keeps the bit pattern: 65535u is written as -1 and read back as 65535u.
            encoder.encodeInlineElement(descriptor, i).encodeShort(content[i].toShort())
        }
    }

    override fun readElement(decoder: Decoder2, index: Int, builder: UShortArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeInlineElement(descriptor, index).decodeShort().toUShort()
        // Capacity is ensured before the write, so the post-incremented position always indexes
        // inside the buffer.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }
}
