package unnamed

import com.fasterxml.jackson.core.JsonGenerator

/**
 * Writes a numeric field value, then the name of the next field and opens that field's object.
 * The caller writes the object's fields and closes it with writeEndObject.
 */
object JsonNumberFieldWriter {
    @JvmStatic
    fun write(generator: JsonGenerator, number: Int, fieldName: String) {
        generator.writeNumber(number)
        generator.writeFieldName(fieldName)
        generator.writeStartObject()
    }

    @JvmStatic fun writeNumber(generator: JsonGenerator, number: Int, fieldName: String) = write(generator, number, fieldName)
    @JvmStatic fun writeInt(generator: JsonGenerator, number: Int, fieldName: String) = write(generator, number, fieldName)
    @JvmStatic fun writeNumberField(generator: JsonGenerator, number: Int, fieldName: String) = write(generator, number, fieldName)
    @JvmStatic fun writeNumberThenField(generator: JsonGenerator, number: Int, fieldName: String) = write(generator, number, fieldName)
    @JvmStatic fun writeNumberThenObjectField(generator: JsonGenerator, number: Int, fieldName: String) = write(generator, number, fieldName)
    @JvmStatic fun writeNumberAndStartObjectField(generator: JsonGenerator, number: Int, fieldName: String) = write(generator, number, fieldName)
}
