/*
 * Converts a metadata entry (localized content, an optional scheme, an RDFa property and nested
 * refinements) to and from Jackson JSON. serialize writes only field entries into an object the
 * caller has opened, and wraps each nested value in its own start and end object calls, because
 * LocalizableString and RdfaProperty serialize also write only fields. parse requires all four
 * keys to be present, with only contentScheme allowed to be JSON null. It recurses into refinedBy
 * for nested items. On bad input it calls ErrorReporter.throwIOFailure and returns null if that
 * call returns.
 */
package com.telnetro.core.publication.base

import com.telnetro.core.base.LocalizableString
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class PublicationMetadataItem(val content: LocalizableString, val contentScheme: RdfaProperty?, val property: RdfaProperty, val refinedBy: List<PublicationMetadataItem>) {

    /**
     * The caller must call writeStartObject before this and writeEndObject after it, as the
     * refinedBy loop below does for each child.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("content")
        generator.writeStartObject()

        this.content.serialize(generator)

        generator.writeEndObject()

        if (this.contentScheme != null) {
            generator.writeFieldName("contentScheme")
            generator.writeStartObject()

            this.contentScheme.serialize(generator)

            generator.writeEndObject()
        } else {
            // A null scheme is written as an explicit JSON null rather than left out, because
            // parse rejects a missing contentScheme key but accepts null.
            generator.writeNullField("contentScheme")
        }

        generator.writeFieldName("property")
        generator.writeStartObject()

        this.property.serialize(generator)

        generator.writeEndObject()

        generator.writeFieldName("refinedBy")
        // Each refinement is serialized recursively as its own object, so an empty list produces
        // [] and the key is still written.
        generator.writeStartArray()
        for (item in this.refinedBy) {
            generator.writeStartObject()

            item.serialize(generator)

            generator.writeEndObject()
        }

        generator.writeEndArray()

    }

    companion object {
        /**
         * The fields are checked in the order content, contentScheme, property, refinedBy, and the
         * first failure ends parsing.
         */
        fun parse(node: ObjectNode): PublicationMetadataItem? {
            val contentField: JsonNode? = node["content"]
            val content: LocalizableString?
            if (contentField != null) {
                if (contentField is ObjectNode) {
                    content = LocalizableString.parse(contentField)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing LocalizableString. Actual: $contentField")
                    return null
                }
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationMetadataItem: 'content'")
                return null
            }

            val contentSchemeField: JsonNode? = node["contentScheme"]
            val contentScheme: RdfaProperty?
            if (contentSchemeField != null) {
                // The null check has to come first, because a JSON null node is not an ObjectNode
                // and would otherwise take the error branch.
                if (contentSchemeField.isNull) {
                    contentScheme = null
                } else if (contentSchemeField is ObjectNode) {
                    contentScheme = RdfaProperty.parse(contentSchemeField)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing RdfaProperty. Actual: $contentSchemeField")
                    return null
                }
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationMetadataItem: 'contentScheme'")
                return null
            }

            val propertyField: JsonNode? = node["property"]
            val property: RdfaProperty?
            if (propertyField != null) {
                if (propertyField is ObjectNode) {
                    property = RdfaProperty.parse(propertyField)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing RdfaProperty. Actual: $propertyField")
                    return null
                }
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationMetadataItem: 'property'")
                return null
            }

            val refinedByField: JsonNode? = node["refinedBy"]
            val refinedBy: List<PublicationMetadataItem>?
            if (refinedByField != null) {
                val temp = ArrayList<PublicationMetadataItem>(10)
                // The elements of a refinedBy array are parsed recursively, each of which must
                // itself carry all four keys.
                for (Item in refinedByField) {
                    if (Item is ObjectNode) {
                        // A nested parse that returns null makes !! throw NullPointerException
                        // here instead of returning null.
                        temp.add(PublicationMetadataItem.parse(Item)!!)
                    } else {
                        ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing PublicationMetadataItem. Actual: $Item")
                        return null
                    }
                }

                refinedBy = temp
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationMetadataItem: 'refinedBy'")
                return null
            }

            // content and property come from nested parse calls that may return null, and in that
            // case !! throws at this point.
            return PublicationMetadataItem(content!!, contentScheme, property!!, refinedBy!!)
        }
    }
}
