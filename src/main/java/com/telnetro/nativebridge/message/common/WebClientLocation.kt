/*
 * Models a location sent across the native bridge as one of two variants, each converted to and
 * from JSON by hand with Jackson. Serialization writes fields into an object the caller has
 * already opened. The base serialize emits the "type" discriminator first, and each variant then
 * appends its own fields. Parsing goes through each variant's companion parse, which reads only
 * that variant's fields and leaves choosing the variant from "type" to the caller. A missing or
 * wrongly shaped field ends parsing through throwIOFailure, which never returns normally.
 */
package com.telnetro.nativebridge.message.common

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

sealed class WebClientLocation(
    val type: WebClientLocationType
) {
    class Locator(
        val locator: SimpleLocatorData
    ) : WebClientLocation(
        type = WebClientLocationType.LOCATOR
    ) {
        /**
         * Writes the locator as a nested object, so once the caller closes the outer object the
         * output reads {"type":"LOCATOR","locator":{...}}.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("locator")
            generator.writeStartObject()
            locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): Locator {
                val locatorNode = node.get("locator")
                    if (locatorNode != null) {
                    if (locatorNode is ObjectNode) {
                        val locator = SimpleLocatorData.parse(locatorNode)
                        return Locator(
                            locator = locator!!
                        )
                    } else {
                        throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorNode")
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing Locator: 'locator'")
                }
            }
        }
    }
    class NavigationItem(
        val publicationId: Int,
        val navigationItemId: Int
    ) : WebClientLocation(
        type = WebClientLocationType.NAVIGATION_ITEM
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("publicationId")
            generator.writeNumber(publicationId)
            generator.writeFieldName("navigationItemId")
            generator.writeNumber(navigationItemId)
        }

        companion object {
            fun parse(node: ObjectNode): NavigationItem {
                val publicationIdNode = node.get("publicationId")
                    if (publicationIdNode != null) {
                    // asInt coerces rather than validates: the text "12" gives 12, while a
                    // non-numeric value such as "abc" gives 0 instead of failing.
                    val publicationId = publicationIdNode.asInt()
                    val navigationItemIdNode = node.get("navigationItemId")
                    if (navigationItemIdNode != null) {
                        val navigationItemId = navigationItemIdNode.asInt()
                        return NavigationItem(
                            publicationId = publicationId,
                            navigationItemId = navigationItemId
                        )
                    } else {
                        throwIOFailure("JsonParser: Property missing when parsing NavigationItem: 'navigationItemId'")
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing NavigationItem: 'publicationId'")
                }
            }
        }
    }

    /**
     * The variants shown call this before writing their own fields, so "type" leads their output.
     * It opens no object itself.
     */
    open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("type")
        this.type.serialize(generator)
    }
}
