/*
 * Decodes a boolean array one indexed element at a time into a BooleanArrayBuilder, and encodes it
 * by writing each of the first size entries as a boolean element of the shared descriptor; empty()
 * gives a zero-length array.
 */
package unnamed

/**
 * Serializer for [BooleanArray] which uses [BooleanArrayBuilder] as an intermediate builder.
 */
public object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(Boolean.serializer()) {
    override fun empty(): BooleanArray = BooleanArray(0)
    override fun BooleanArray.collectionSize(): Int = size
    override fun Decoder.readElement(index: Int, builder: BooleanArrayBuilder, checkIndex: Boolean) { builder.append(decodeBooleanElement(descriptor, index))
    }
    override fun BooleanArray.toBuilder(): BooleanArrayBuilder = BooleanArrayBuilder(this)
    override fun Encoder2.writeContent(content: BooleanArray, size: Int) {
        for (i in 0 until size) {
            encodeBooleanElement(descriptor, i, content[i]) }
    }
}
