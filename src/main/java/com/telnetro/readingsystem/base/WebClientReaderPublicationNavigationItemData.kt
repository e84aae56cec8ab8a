/*
 * Converts one navigation-tree node to and from Jackson JSON, recursing through its children so
 * that a whole tree is read or written in one call. parse looks up seven keys on an ObjectNode and
 * fails on any absent key, even when the property itself is nullable. serialize always emits all
 * seven keys, writing JSON null where a value is absent, so its output holds every key parse
 * requires. serialize writes fields only, so the caller must open and close the surrounding
 * object.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.ParseErrors

data class WebClientReaderPublicationNavigationItemData(val children: List<WebClientReaderPublicationNavigationItemData>, val href: String?, val id: Int, val isTargetingReaderDocumentInSpine: Boolean, val locator: SimpleLocatorData?, val parentId: Int?, val textContent: String) {

    companion object {
        /**
         * Returns null after reporting through ParseErrors.throwIOFailure when a key is absent or
         * an object-typed value is not a JSON object. A child whose nested parse returns null
         * makes the !! below throw a NullPointerException instead.
         */
        fun parse(node: ObjectNode): WebClientReaderPublicationNavigationItemData? {
            val children: List<WebClientReaderPublicationNavigationItemData>
            // Jackson's get yields null only for an absent key. A key holding JSON null yields a
            // NullNode, so this check separates "missing" from "null".
            val childrenNode = node.get("children") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemData: 'children'")
                return null
            }
            // Iterating a non-array node yields no elements, so a children value that is a scalar
            // or JSON null parses as an empty list.
            children = childrenNode.map { el: JsonNode ->
                if (el is ObjectNode) {
                    WebClientReaderPublicationNavigationItemData.parse(el)!!
                } else {
                    ParseErrors.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationItemData. Actual: ", el))
                    // Because map is inline, this return leaves parse itself and not just the
                    // lambda, so one bad element discards the whole node.
                    return null
                }
            }

            val href: String?
            val hrefNode = node.get("href") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemData: 'href'")
                return null
            }
            // Non-null scalars go through asText, so a number 12 becomes the string "12".
            href = if (hrefNode.isNull) null else hrefNode.asText()

            val id: Int
            val idNode = node.get("id") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemData: 'id'")
                return null
            }
            // asInt coerces rather than validates: 7.9 gives 7, and text that is not a number
            // gives 0.
            id = idNode.asInt()

            val isTargetingReaderDocumentInSpine: Boolean
            val isTargetingReaderDocumentInSpineNode = node.get("isTargetingReaderDocumentInSpine") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemData: 'isTargetingReaderDocumentInSpine'")
                return null
            }
            // asBoolean gives false for null or for text other than "true" instead of failing.
            isTargetingReaderDocumentInSpine = isTargetingReaderDocumentInSpineNode.asBoolean()

            val locator: SimpleLocatorData?
            val locatorNode = node.get("locator") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemData: 'locator'")
                return null
            }
            locator = if (locatorNode.isNull) {
                null
            } else {
                if (locatorNode is ObjectNode) {
                    // If SimpleLocatorData.parse returns null, locator silently becomes null,
                    // unlike children, which go through !!.
                    SimpleLocatorData.parse(locatorNode)
                } else {
                    ParseErrors.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ", locatorNode))
                    return null
                }
            }

            val parentId: Int?
            val parentIdNode = node.get("parentId") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemData: 'parentId'")
                return null
            }
            // For example, {"parentId": null} gives a null parentId, while {"parentId": 4} gives
            // 4; omitting the key fails the parse.
            parentId = if (parentIdNode.isNull) null else parentIdNode.asInt()

            val textContent: String
            val textContentNode = node.get("textContent") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemData: 'textContent'")
                return null
            }
            textContent = textContentNode.asText()

            return WebClientReaderPublicationNavigationItemData(children, href, id, isTargetingReaderDocumentInSpine, locator, parentId, textContent)
        }
    }

    /**
     * Each child and the locator get their own start and end object here, because their serialize
     * methods also write fields only.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("children")
        generator.writeStartArray()
        this.children.forEach { el ->
            generator.writeStartObject()
            el.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        // An absent href is written as an explicit null field so that parse, which requires the
        // key, can read the output back.
        if (this.href != null) {
            generator.writeFieldName("href")
            generator.writeString(this.href)
        } else {
            generator.writeNullField("href")
        }
        generator.writeFieldName("id")
        generator.writeNumber(this.id)
        generator.writeFieldName("isTargetingReaderDocumentInSpine")
        generator.writeBoolean(this.isTargetingReaderDocumentInSpine)
        if (this.locator != null) {
            generator.writeFieldName("locator")
            generator.writeStartObject()
            this.locator.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("locator")
        }
        if (this.parentId != null) {
            generator.writeFieldName("parentId")
            generator.writeNumber(this.parentId)
        } else {
            generator.writeNullField("parentId")
        }
        generator.writeFieldName("textContent")
        generator.writeString(this.textContent)
    }

}
