/*
 * Encodes a value as a two-element structure, with the key at index 0 and the value at index 1,
 * and decodes it back. Subclasses supply getKey and getValue to split a value for encoding, and
 * combine to rebuild one after decoding; the descriptor is left to them as well. Decoding uses a
 * fast sequential path when the format allows it, and otherwise reads indexed elements in whatever
 * order the format yields them.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for a structure made of a key element (index 0) and a value element
 * (index 1), joined into one result by [combine].
 */
@kotlin.Suppress("unused")
sealed class KeyValueSerializer(
    val keySerializer: kotlinx.serialization.KSerializer<Any?>,
    val valueSerializer: kotlinx.serialization.KSerializer<Any?>
) : KSerializer<Any?> {

    /**
     * getKey and getValue both run before endStructure, so an exception in either leaves the
     * structure unfinished.
     */
    final override fun serialize(encoder: Encoder, value: Any?) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, keySerializer, getKey(value))
        compositeEncoder.encodeSerializableElement(descriptor, 1, valueSerializer, getValue(value))
        compositeEncoder.endStructure(descriptor)
    }

    final override fun deserialize(decoder: Decoder): Any? {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)

        // Formats that promise order and presence are read as index 0 then 1 directly, with no
        // index lookups and no missing-element checks.
        if (compositeDecoder.decodeSequentially()) {
            val decodedKey = compositeDecoder.decodeSerializableElement<Any?>(descriptor, 0, keySerializer, null)
            val decodedValue =
                @Suppress("UNCHECKED_CAST")
                (compositeDecoder.decodeSerializableElement<Any?>(descriptor, 1, valueSerializer, null))
            val result = combine(decodedKey, decodedValue)
            compositeDecoder.endStructure(descriptor)
            return result
        }

        // The marker is compared by identity to tell "never decoded" apart from a decoded null, so
        // a null key or value is accepted while an absent one is rejected.
        var sharedKeyHolder: Any? = MissingElement.marker
        var decodedValue: Any? = MissingElement.marker
        while (true) {
            // -1 is CompositeDecoder.DECODE_DONE; if an index repeats, the later read overwrites
            // the earlier one, so the last occurrence wins.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    if (sharedKeyHolder === MissingElement.marker) {
                        throw SerializationException("Element 'key' is missing")
                    }

                    if (decodedValue === MissingElement.marker) {
                        throw SerializationException("Element 'value' is missing")
                    }

                    val result = combine(sharedKeyHolder, decodedValue)
                    compositeDecoder.endStructure(descriptor)
                    return result
                }

                0 -> sharedKeyHolder = compositeDecoder.decodeSerializableElement<Any?>(descriptor, 0, keySerializer, null)
                1 -> decodedValue =
                    @Suppress("UNCHECKED_CAST")
                    (compositeDecoder.decodeSerializableElement<Any?>(descriptor, 1, valueSerializer, null))

                else -> throw SerializationException("Invalid index: $elementIndex")
            }
        }
    }

    /**
     * combine runs only after both elements are present, and its result is what deserialize
     * returns.
     */
    abstract fun getKey(value: Any?): Any?
    abstract fun getValue(value: Any?): Any?
    abstract fun combine(key: Any?, value: Any?): Any?

}
