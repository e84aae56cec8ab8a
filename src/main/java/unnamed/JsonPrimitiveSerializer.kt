/*
 * Handles JsonPrimitive for the JSON format. Decoding reads a whole JSON element and rejects
 * anything that is not a primitive. Encoding picks the null or the literal serializer according to
 * the value.
 */
package unnamed

public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", JsonPrimitiveKind)

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        val result = decoder.asJsonDecoder().decodeJsonElement()
        // Objects and arrays fail here, and the message includes the element's class and text.
        if (result !is JsonPrimitive)
            throw JsonDecodingException(
                -1,
                message = "Unexpected JSON element, expected JsonPrimitive, had ${result::class}",
                input = result.toString()
            )
        return result
    }

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        // Encoding goes through verify first, before any value is written.
        verify(encoder)
        when (value) {
            is JsonNull -> encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
            else -> encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
        }
    }
}
