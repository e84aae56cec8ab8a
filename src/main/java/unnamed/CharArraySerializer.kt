/*
 * Serializes CharArray one char at a time through the kotlinx.serialization primitive array base,
 * which calls these hooks. Sizes come from the array. Decoding appends each char to a growable
 * builder. Encoding writes the first size chars with their indices.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.CharArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

public object CharArraySerializer : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(Char.serializer()) {
    override fun collectionSize(collection: CharArray): Int = collection.size
    /**
     * checkIndex is ignored, and chars are appended in arrival order, so index only selects the
     * element to decode.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: CharArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeCharElement(descriptor, index))
    }
    override fun toBuilder(content: CharArray): CharArrayBuilder = CharArrayBuilder(content)
    override fun empty(): CharArray = charArrayOf()
    override fun writeContent(encoder: CompositeEncoder, content: CharArray, size: Int) {
        // Writes indices 0 until size, so a size larger than content.size throws
        // ArrayIndexOutOfBoundsException.
        repeat(size) { encoder.encodeCharElement(descriptor, it, content[it]) }
    }
}
