/*
 * Holds the settings of an annotation layer and converts them to and from JSON object fields.
 * serialize writes only the fields, so the caller must open and close the enclosing object around
 * it. parse reads the same field names back from an ObjectNode, so a value written by one is read
 * back by the other. For example, ReaderViewAnnotationLayerOptions(zIndex = 3) becomes
 * "annotationInputEngineEventsEnabled":false,"zIndex":3 and parses back equal.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * The options for an annotation layer, accessible through the ReaderViewAnnotationLayer.options
 * property.
 */
public data class ReaderViewAnnotationLayerOptions(
    /**
     * The className attribute that is used for the Annotation Layer element.
     */
    public val layerClassName: String? = null,
    /**
     * The style used on the Annotation Layer element.
     */
    public val layerStyle: Map<String, String>? = null,
    /**
     * A value that controls whether annotation input engine events are enabled.
     */
    public val annotationInputEngineEventsEnabled: Boolean = false,
    /**
     * A value that controls the z-order of the annotation layer.
     */
    public val zIndex: Int = 0,
) {
    public fun serialize(generator: JsonGenerator) {
        // A null class name or style is left out entirely, while the flag and zIndex are always
        // written.
        if (layerClassName != null) {
            generator.writeFieldName("layerClassName")
            generator.writeString(layerClassName)
        }
        if (layerStyle != null) {
            generator.writeFieldName("layerStyle")
            generator.writeStartObject()
            // Each style entry becomes a string-valued field of a nested object, in the map's
            // iteration order.
            layerStyle.forEach {
                generator.writeFieldName(it.key)
                generator.writeString(it.value)
            }
            generator.writeEndObject()
        }
        generator.writeFieldName("annotationInputEngineEventsEnabled")
        generator.writeBoolean(annotationInputEngineEventsEnabled)
        generator.writeFieldName("zIndex")
        generator.writeNumber(zIndex)
    }

    public companion object {
        public fun parse(node: ObjectNode): ReaderViewAnnotationLayerOptions? {
            val className = node["layerClassName"]?.asText()
            val styleNode = node["layerStyle"]
            val style: Map<String, String>? = if (styleNode != null) {
                // A style that is present but not an object is passed to throwIOFailure; if that
                // call returns, parse yields null instead of options.
                if (styleNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing layerStyleNode. Actual: $styleNode")
                    return null
                }
                buildMap {
                    styleNode.fields().forEach {
                        // Values are taken with asText, so a style value of 12 becomes the string
                        // "12".
                        put(it.key, it.value.asText())
                    }
                }
            } else {
                null
            }
            // Absent fields fall back to the same defaults as the constructor, false and 0.
            val annotationInputEngineEventsEnabled = node["annotationInputEngineEventsEnabled"]?.asBoolean() ?: false
            val zIndex = node["zIndex"]?.asInt() ?: 0
            return ReaderViewAnnotationLayerOptions(
                layerClassName = className,
                layerStyle = style,
                annotationInputEngineEventsEnabled = annotationInputEngineEventsEnabled,
                zIndex = zIndex,
            )
        }
    }
}
