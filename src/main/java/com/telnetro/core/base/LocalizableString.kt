/*
 * Holds a string with an optional text direction and language, and converts it to and from the
 * fields of a JSON object. serialize writes all three keys and emits explicit nulls for an absent
 * direction or language. parse demands each key but accepts a null value for dir and lang, so
 * serialize output always parses back. The direction is handed to TextDirection for both writing
 * and reading.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors
import java.util.Objects

/**
 * A string value that supports language and text direction information
 */
public data class LocalizableString(
    /**
     * The text direction of the string.
     */
    val dir: TextDirection?,
    /**
     * The language/locale of the string.
     */
    val lang: String?,
    /**
     * The actual string value.
     */
    val value: String
) {
  public fun serialize(generator: JsonGenerator) {
    if (this.dir != null) {
      generator.writeFieldName("dir")
      this.dir.serialize(generator)
    } else {
      generator.writeNullField("dir")
    }

    if (this.lang != null) {
      generator.writeFieldName("lang")
      generator.writeString(this.lang)
    } else {
      generator.writeNullField("lang")
    }

    generator.writeFieldName("value")
    generator.writeString(this.value)
  }

  public companion object {
    public fun parse(node: ObjectNode): LocalizableString {
      val dir: TextDirection?
      val lang: String?
      val value: String

      var dirValue = node.get("dir")
      if (dirValue != null) {
        // For {"dir":null,"lang":"en","value":"hi"}, dir stays null without a call to
        // TextDirection.parse, lang becomes "en" and value becomes "hi".
        dir = if (dirValue.isNull) null else TextDirection.parse(dirValue)
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocalizableString: 'dir'")
      }

      var langValue = node.get("lang")
      if (langValue != null) {
        lang = if (langValue.isNull) null else langValue.asText()
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocalizableString: 'lang'")
      }

      var valueValue = node.get("value")
      if (valueValue != null) {
        // value has no null branch, so a JSON null here is read through asText rather than
        // rejected.
        value = valueValue.asText()
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocalizableString: 'value'")
      }

      return LocalizableString(
          dir,
          lang,
          Objects.requireNonNull(value)
      )
    }
  }
}
