/*
 * Maps an entity record to and from JSON; the record has a required list of localized names plus
 * an optional id, URL, types, identifiers and extra string properties. serialize writes only
 * fields into an object the caller has opened, and it skips each null optional field. Each name is
 * nested inside its own object around WpLocalizableString.serialize. parse reads the same keys
 * from an ObjectNode and turns absent optional keys into null. A missing name key or a wrongly
 * shaped entry is handed to throwIOFailure.
 */
package com.telnetro.core.publication.wp

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

public data class WpEntityData(
    val extraProperties: Map<String, String>? = null,
    val id: String? = null,
    val identifier: List<String>? = null,
    val name: List<WpLocalizableString>,
    val type: List<String>? = null,
    val url: String? = null
) {

    /**
     * Fields come out in alphabetical order: extraProperties, id, identifier, name, type, url.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        extraProperties?.let {
            generator.writeFieldName("extraProperties")
            generator.writeStartObject()
            it.forEach { (key, value) ->
                generator.writeFieldName(key)
                generator.writeString(value)
            }
            generator.writeEndObject()
        }
        
        id?.let {
            generator.writeFieldName("id")
            generator.writeString(it)
        }
        
        identifier?.let {
            generator.writeFieldName("identifier")
            generator.writeStartArray()
            it.forEach { value ->
                generator.writeString(value)
            }
            generator.writeEndArray()
        }
        
        // name is required, so it is always written
        generator.writeFieldName("name")
        generator.writeStartArray()
        for (value in name) {
            generator.writeStartObject()
            // The nested serialize writes only fields, so the start and end of each name object
            // come from here.
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()


        type?.let {
            generator.writeFieldName("type")
            generator.writeStartArray()
            it.forEach { value ->
                generator.writeString(value)
            }
            generator.writeEndArray()
        }
        
        url?.let {
            generator.writeFieldName("url")
            generator.writeString(it)
        }
    }

    companion object {
        fun parse(node: ObjectNode): WpEntityData? {
            val extraPropertiesNode = node.get("extraProperties")
            val extraProperties = if (extraPropertiesNode == null) {
                null
            } else {
                if (extraPropertiesNode is ObjectNode) {
                    // Every value is read with asText, so {"a": 5} becomes "a" to "5" and is later
                    // written back as the string "5".
                    extraPropertiesNode.fields().asSequence()
                        .associate { (key, value) -> key to value.asText() }
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing extraPropertiesNode. Actual: $extraPropertiesNode")
                }
            }            

            val id = node.get("id")?.asText()
            
            val identifierNode = node.get("identifier")
            // map walks the node's elements, so the array ["x","y"] yields listOf("x","y"). An
            // absent key leaves identifier null.
            val identifier = identifierNode?.map { it.asText() }
            
            val nameNode = node.get("name")  
            // Unlike the optional lists, a missing name key is an error rather than null, and
            // every element must be an object.
            val name: List<WpLocalizableString> = if (nameNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing WpEntityData: 'name'")
            } else {
                nameNode.map { element ->
                    if (element is ObjectNode) {
                        WpLocalizableString.parse(element)
                    } else {
                        throwIOFailure("JsonParser: Expected an object when parsing WpLocalizableString. Actual: $element")
                    }
                }            

            }                
            

            
            val typeNode = node.get("type")
            // Follows the same rule as identifier: the elements are read as text, and an absent
            // key stays null.
            val type = typeNode?.map { it.asText() }
            
            val url = node.get("url")?.asText()
            
            // This is the method's only return statement, and it always builds an instance, so the
            // nullable return type never actually yields null here.
            return WpEntityData(
                extraProperties = extraProperties,
                id = id,
                identifier = identifier,
                name = name,
                type = type,
                url = url
            )
        }
    
    }
}
