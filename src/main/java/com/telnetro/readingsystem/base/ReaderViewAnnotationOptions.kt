/*
 * Holds the class names and inline styles for the container, position and range elements of an
 * annotation, and converts them to and from JSON object fields. serialize writes only the fields
 * that are not null, so the caller must open and close the enclosing object. parse reads each of
 * the six names back from an ObjectNode and leaves absent ones null, so an all-null instance
 * serializes to no fields and parses back equal. The three class name and style pairs are handled
 * the same way, one after another.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * The options for annotations, such as the ReaderViewAnnotationLayer.defaultAnnotationOptions
 * property.
 */
public data class ReaderViewAnnotationOptions(
    /**
     * The className attribute that is used for the container element of an annotation.
     */
    public val containerClassName: String? = null,
    /**
     * The style used on the container element of an annotation.
     */
    public val containerStyle: Map<String, String>? = null,
    /**
     * The className attribute that is used for the position element of an annotation.
     */
    public val positionClassName: String? = null,
    /**
     * The style used on the position element of an annotation.
     */
    public val positionStyle: Map<String, String>? = null,
    /**
     * The className attribute that is used for the range element of an annotation.
     */
    public val rangeClassName: String? = null,
    /**
     * The style used on the range element of an annotation.
     */
    public val rangeStyle: Map<String, String>? = null,
) {
    public fun serialize(generator: JsonGenerator) {
        // Each of the six properties is written only when it is not null, so absent fields in the
        // output match null properties one to one.
        if (containerClassName != null) {
            generator.writeFieldName("containerClassName")
            generator.writeString(containerClassName)
        }
        if (containerStyle != null) {
            generator.writeFieldName("containerStyle")
            generator.writeStartObject()
            // Style entries become string-valued fields of a nested object under the style name,
            // in the map's iteration order; for example, mapOf("color" to "red") gives
            // "containerStyle":{"color":"red"}.
            containerStyle.forEach {
                generator.writeFieldName(it.key)
                generator.writeString(it.value)
            }
            generator.writeEndObject()
        }
        if (positionClassName != null) {
            generator.writeFieldName("positionClassName")
            generator.writeString(positionClassName)
        }
        if (positionStyle != null) {
            generator.writeFieldName("positionStyle")
            generator.writeStartObject()
            positionStyle.forEach {
                generator.writeFieldName(it.key)
                generator.writeString(it.value)
            }
            generator.writeEndObject()
        }
        if (rangeClassName != null) {
            generator.writeFieldName("rangeClassName")
            generator.writeString(rangeClassName)
        }
        if (rangeStyle != null) {
            generator.writeFieldName("rangeStyle")
            generator.writeStartObject()
            rangeStyle.forEach {
                generator.writeFieldName(it.key)
                generator.writeString(it.value)
            }
            generator.writeEndObject()
        }
    }

    public companion object {
        public fun parse(node: ObjectNode): ReaderViewAnnotationOptions? {
            // A class name present as JSON null comes back through asText as the text "null", not
            // as a Kotlin null.
            val containerClassName = node["containerClassName"]?.asText()
            // An absent style gives null. A style that is present but not an object is passed to
            // throwIOFailure, and if that call returns, the whole parse yields null rather than
            // partial options.
            val containerStyle = node["containerStyle"].let {
                if (it != null) {
                    if (it !is ObjectNode) {
                        throwIOFailure("JsonParser: Expected an object when parsing containerStyleNode. Actual: $it")
                        return null
                    }
                    buildMap<String, String> {
                        it.fields().forEach {
                            // Style values are read with asText, so numbers or booleans are kept
                            // as their text; for example, 0 becomes "0".
                            put(it.key, it.value.asText())
                        }
                    }
                } else {
                    null
                }
            }
            val positionClassName = node["positionClassName"]?.asText()
            // Same checks as for containerStyle; a failure here discards the container values
            // already read.
            val positionStyle = node["positionStyle"].let {
                if (it != null) {
                    if (it !is ObjectNode) {
                        throwIOFailure("JsonParser: Expected an object when parsing positionStyleNode. Actual: $it")
                        return null
                    }
                    buildMap<String, String> {
                        it.fields().forEach {
                            put(it.key, it.value.asText())
                        }
                    }
                } else {
                    null
                }
            }
            val rangeClassName = node["rangeClassName"]?.asText()
            // Same checks again, for the range style.
            val rangeStyle = node["rangeStyle"].let {
                if (it != null) {
                    if (it !is ObjectNode) {
                        throwIOFailure("JsonParser: Expected an object when parsing rangeStyleNode. Actual: $it")
                        return null
                    }
                    buildMap<String, String> {
                        it.fields().forEach {
                            put(it.key, it.value.asText())
                        }
                    }
                } else {
                    null
                }
            }
            // Arguments are passed by position, so their order must match the constructor's:
            // container, then position, then range, with the class name before the style each
            // time.
            return ReaderViewAnnotationOptions(
                containerClassName,
                containerStyle,
                positionClassName,
                positionStyle,
                rangeClassName,
                rangeStyle,
            )
        }
    }
}
