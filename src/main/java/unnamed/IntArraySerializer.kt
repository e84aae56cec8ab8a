/*
 * Serializes IntArray through PrimitiveArraySerializer with Int elements: reading appends each
 * decoded int to an IntArrayBuilder, and writing encodes the elements at indices 0 until size.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(Int.serializer()) {

    override fun empty(): IntArray = IntArray(0)

    override fun readElement(
        decoder: kotlinx.serialization.encoding.CompositeDecoder,
        index: Int,
        builder: IntArrayBuilder,
        checkIndex: Boolean,
    ) {
        builder.append(decoder.decodeIntElement(descriptor, index))
    }

    override fun IntArray.collectionSize(): Int = size

    override fun writeContent(encoder: kotlinx.serialization.encoding.CompositeEncoder, value: IntArray, size: Int) {
        // Only the first size elements are written; a size above value.size throws
        // ArrayIndexOutOfBoundsException.
        for (i in 0 until size) {
            encoder.encodeIntElement(descriptor, i, value[i])
        }
    }

    override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder(this)
}
