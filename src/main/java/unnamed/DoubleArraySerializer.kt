/*
 * Adapts DoubleArray to the primitive array serializer base. Arrays are read by appending elements
 * to a DoubleArrayBuilder, and written by encoding indexes 0 to size - 1 under the shared
 * descriptor.
 */
package unnamed

object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(BuiltinSerializers.serializer(DoubleCompanion)) {
    override fun collectionSize(value: Any): Int {
        val array = value as DoubleArray
        return array.size
    }

    override fun readElement(decoder: ElementDecoder, index: Int, value: Any, checkIndex: Boolean) {
        val builder = value as DoubleArrayBuilder
        val decodeDoubleElement = decoder.decodeDoubleElement(descriptor, index)
        // Capacity is ensured before the write, so that size++ stays inside data.
        builder.ensureCapacity()
        builder.data[builder.size++] = decodeDoubleElement
    }

    override fun toBuilder(value: Any): Any {
        val array = value as DoubleArray
        return DoubleArrayBuilder(array)
    }

    override fun empty(): Any {
        return DoubleArray(0)
    }

    override fun writeContent(encoder: ElementEncoder, value: Any, size: Int) {
        val array = value as DoubleArray

        // The size argument bounds the loop, not array.size.
        for (index in 0..<size) {
            encoder.encodeDoubleElement(descriptor, index, array[index])
        }
    }
}
