/*
 * Defines the replies that come back over the native bridge for reader-publication requests, one
 * nested class per reply, each tagged with a fixed type string handed to the NativeBridgeMessage
 * constructor. Each reply writes itself through serialize and is rebuilt from a Jackson ObjectNode
 * by its companion parse. serialize calls the base serialize first and then emits its own fields
 * by name, assuming the caller has already opened the enclosing JSON object and will close it.
 * Nested data objects are bracketed here with writeStartObject and writeEndObject before their own
 * serialize runs. parse reads the required keys in declaration order, reports the first missing or
 * mistyped one through JsonParseErrors.throwIOFailure, and returns null if that call returns.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.ContentBlockData
import com.telnetro.readingsystem.base.ContentBlockTargetData
import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.telnetro.readingsystem.base.SyncMediaTimelineData
import com.telnetro.readingsystem.base.WebClientFetchNavigationItemReferencesResultData
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

/**
 * Closed set of replies, so a when over the subclasses can be exhaustive. The override only
 * forwards to NativeBridgeMessage.serialize, so the super.serialize call in each subclass still
 * reaches the base output before the subclass writes its own fields.
 */
sealed class ReaderPublicationIncomingResponse(type: String) : NativeBridgeMessage(type) {
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * Reply with a timeline length as an Int, a ContentPositionTimelineUnit and serializedData, a
     * string that is written and read back verbatim. CreatePdfContentPositionTimeline has the same
     * keys and layout, so only the type string tells the two apart.
     */
    class CreateEpubContentPositionTimeline(
        val timelineLength: Int,
        val unit: ContentPositionTimelineUnit,
        val serializedData: String,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationCreateEpubContentPositionTimelineResponse",
    ) {
        /**
         * Writes timelineLength, unit and serializedData in that order into the object the caller
         * opened. parse looks keys up by name, so it does not depend on this order.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("timelineLength")
            generator.writeNumber(this@CreateEpubContentPositionTimeline.timelineLength)

            // unit is written straight after its field name with no writeStartObject, unlike the
            // nested data objects elsewhere in this file, so ContentPositionTimelineUnit.serialize
            // must emit a complete JSON value on its own.
            generator.writeFieldName("unit")
            this@CreateEpubContentPositionTimeline.unit.serialize(generator)

            generator.writeFieldName("serializedData")
            generator.writeString(this@CreateEpubContentPositionTimeline.serializedData)
        }

        companion object {
            /**
             * Reads timelineLength, unit and serializedData in that order and stops at the first
             * absent key. A node missing both unit and serializedData therefore reports only
             * 'unit'.
             */
            fun parse(node: ObjectNode): CreateEpubContentPositionTimeline? {
                // node.get gives null only when the key is absent. A key present with JSON null
                // yields a NullNode and passes this check, and asInt then turns it into 0.
                val timelineLengthField = node.get("timelineLength") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateEpubContentPositionTimeline: 'timelineLength'")
                    return null
                }
                // asInt does not fail on a wrong type. A numeric text such as "42" gives 42, 3.9
                // truncates to 3, and anything non-numeric gives 0.
                val timelineLength = timelineLengthField.asInt()
                val unitField = node.get("unit") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateEpubContentPositionTimeline: 'unit'")
                    return null
                }
                // The unit node is handed over whatever its JSON kind, with no ObjectNode check.
                // This matches the bare value that serialize writes for unit.
                val unit = ContentPositionTimelineUnit.parse(unitField)
                val serializedDataField = node.get("serializedData") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateEpubContentPositionTimeline: 'serializedData'")
                    return null
                }
                // asText converts rather than rejects. A number 12 arrives as "12", and an
                // explicit JSON null arrives as the text "null" rather than a Kotlin null.
                val serializedData = serializedDataField.asText()

                // unit!! raises NullPointerException if ContentPositionTimelineUnit.parse returned
                // null, so that case surfaces as an exception and not as a null reply.
                return CreateEpubContentPositionTimeline(
                    timelineLength = timelineLength,
                    unit = unit!!,
                    serializedData = serializedData,
                )
            }
        }
    }

    /**
     * Reply wrapping one SyncMediaTimelineData under the key syncMediaTimelineData.
     * CreateTtsSyncMediaTimeline has the identical layout under its own type string.
     */
    class CreateEpubSyncMediaTimeline(
        val syncMediaTimelineData: SyncMediaTimelineData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationCreateEpubSyncMediaTimelineResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // SyncMediaTimelineData.serialize writes only fields, so the start and end object
            // calls around it are what make the value a JSON object. Dropping either one leaves
            // the generator's nesting unbalanced.
            generator.writeFieldName("syncMediaTimelineData")
            generator.writeStartObject()
            this@CreateEpubSyncMediaTimeline.syncMediaTimelineData.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): CreateEpubSyncMediaTimeline? {
                // A missing key and a value of the wrong kind are reported with two different
                // messages, so an absent syncMediaTimelineData can be told apart from a mistyped
                // one.
                val syncMediaTimelineDataField = node.get("syncMediaTimelineData") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateEpubSyncMediaTimeline: 'syncMediaTimelineData'")
                    return null
                }
                // Only an ObjectNode reaches the nested parse. An array, a string or an explicit
                // null fails here, and the message includes the node's JSON text.
                val syncMediaTimelineData = if (syncMediaTimelineDataField is ObjectNode) {
                    SyncMediaTimelineData.parse(syncMediaTimelineDataField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelineData. Actual: $syncMediaTimelineDataField")
                    return null
                }

                // !! turns a null from SyncMediaTimelineData.parse into a NullPointerException
                // instead of a null return.
                return CreateEpubSyncMediaTimeline(
                    syncMediaTimelineData = syncMediaTimelineData!!,
                )
            }
        }
    }

    /**
     * Field for field the same wire layout as CreateEpubContentPositionTimeline: timelineLength,
     * unit and serializedData. Only the type string passed to the base differs.
     */
    class CreatePdfContentPositionTimeline(
        val timelineLength: Int,
        val unit: ContentPositionTimelineUnit,
        val serializedData: String,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationCreatePdfContentPositionTimelineResponse",
    ) {
        /**
         * The base output comes first, then the three fields. Changing a key name here without
         * changing parse stops the reply from round-tripping.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("timelineLength")
            generator.writeNumber(this@CreatePdfContentPositionTimeline.timelineLength)

            generator.writeFieldName("unit")
            this@CreatePdfContentPositionTimeline.unit.serialize(generator)

            generator.writeFieldName("serializedData")
            generator.writeString(this@CreatePdfContentPositionTimeline.serializedData)
        }

        companion object {
            /**
             * Example: {"timelineLength": "7", "unit": ..., "serializedData": 5} parses to length
             * 7 and data "5", because asInt and asText coerce values instead of rejecting them.
             * Only an absent key or a null unit parse stops construction.
             */
            fun parse(node: ObjectNode): CreatePdfContentPositionTimeline? {
                val timelineLengthField = node.get("timelineLength") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreatePdfContentPositionTimeline: 'timelineLength'")
                    return null
                }
                val timelineLength = timelineLengthField.asInt()
                val unitField = node.get("unit") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreatePdfContentPositionTimeline: 'unit'")
                    return null
                }
                // Parsed before serializedData is looked up, so a problem inside the unit value
                // shows up even when serializedData is also missing.
                val unit = ContentPositionTimelineUnit.parse(unitField)
                val serializedDataField = node.get("serializedData") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreatePdfContentPositionTimeline: 'serializedData'")
                    return null
                }
                val serializedData = serializedDataField.asText()

                // Non-null whenever all three keys are present and the unit parse gives a value.
                return CreatePdfContentPositionTimeline(
                    timelineLength = timelineLength,
                    unit = unit!!,
                    serializedData = serializedData,
                )
            }
        }
    }

    /**
     * Same single-field layout as CreateEpubSyncMediaTimeline, sent under the Tts type string.
     */
    class CreateTtsSyncMediaTimeline(
        val syncMediaTimelineData: SyncMediaTimelineData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationCreateTtsSyncMediaTimelineResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Key name and bracketing must match what parse below expects: an object under
            // syncMediaTimelineData.
            generator.writeFieldName("syncMediaTimelineData")
            generator.writeStartObject()
            this@CreateTtsSyncMediaTimeline.syncMediaTimelineData.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Mirrors the Epub sync-media parse: one required key that must hold an object.
             */
            fun parse(node: ObjectNode): CreateTtsSyncMediaTimeline? {
                val syncMediaTimelineDataField = node.get("syncMediaTimelineData") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateTtsSyncMediaTimeline: 'syncMediaTimelineData'")
                    return null
                }
                // Example: {"syncMediaTimelineData": []} reaches the else branch because an
                // ArrayNode is not an ObjectNode.
                val syncMediaTimelineData = if (syncMediaTimelineDataField is ObjectNode) {
                    SyncMediaTimelineData.parse(syncMediaTimelineDataField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelineData. Actual: $syncMediaTimelineDataField")
                    return null
                }

                // Throws NullPointerException if the nested parse returned null.
                return CreateTtsSyncMediaTimeline(
                    syncMediaTimelineData = syncMediaTimelineData!!,
                )
            }
        }
    }

    /**
     * Reply holding one SimpleLocatorData under the key result. LocationCollapseToEnd,
     * LocationCollapseToStart and LocationCreateRange put a SimpleLocatorData under result in the
     * same way, while the three FetchLocator replies use the key locator.
     */
    class EpubFetchLocatorFromHref(
        val result: SimpleLocatorData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationEpubFetchLocatorFromHrefResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // The locator is written as a nested object whose fields come from
            // SimpleLocatorData.serialize.
            generator.writeFieldName("result")
            generator.writeStartObject()
            this@EpubFetchLocatorFromHref.result.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): EpubFetchLocatorFromHref? {
                // The lookup uses the key result, not locator, so a reply built for one of the
                // FetchLocator types does not parse here.
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing EpubFetchLocatorFromHref: 'result'")
                    return null
                }
                // An explicit JSON null is present as a NullNode, so it fails this ObjectNode test
                // with the 'Expected an object' message rather than the missing-property one.
                val result = if (resultField is ObjectNode) {
                    SimpleLocatorData.parse(resultField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $resultField")
                    return null
                }

                // !! turns a null from SimpleLocatorData.parse into a NullPointerException.
                return EpubFetchLocatorFromHref(
                    result = result!!,
                )
            }
        }
    }

    /**
     * Reply with a list of ContentBlockData, written as a JSON array of objects in list order.
     */
    class FetchContentBlockTree(
        val contentBlocks: List<ContentBlockData>,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationFetchContentBlockTreeResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("contentBlocks")
            // Each element is bracketed as its own object because ContentBlockData.serialize
            // writes fields only. An empty list writes [].
            generator.writeStartArray()
            for (collectionItem in this@FetchContentBlockTree.contentBlocks) {
                generator.writeStartObject()
                collectionItem.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        companion object {
            fun parse(node: ObjectNode): FetchContentBlockTree? {
                // Only absence is checked here. The kind of the value is handled by the iteration
                // below.
                val contentBlocksField = node.get("contentBlocks") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing FetchContentBlockTree: 'contentBlocks'")
                    return null
                }
                // map walks the JsonNode's children: array elements in order, the values of an
                // object node, or nothing for a scalar or a null. A string in place of the array
                // therefore parses to an empty list rather than failing.
                val contentBlocks = contentBlocksField.map { collectionItem ->
                    if (collectionItem is ObjectNode) {
                        // No !! is needed: the result goes straight into a List<ContentBlockData>,
                        // so this parse returns a non-null value.
                        ContentBlockData.parse(collectionItem)
                    } else {
                        JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing ContentBlockData. Actual: $collectionItem")
                        // map is inline, so this return null exits parse itself and discards any
                        // elements already parsed. It is reached only if throwIOFailure returns.
                        return null
                    }
                }

                return FetchContentBlockTree(
                    contentBlocks = contentBlocks,
                )
            }
        }
    }

    /**
     * Reply holding one SimpleLocatorData under the key locator, written as a nested object.
     */
    class FetchLocatorForEntireDocument(
        val locator: SimpleLocatorData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationFetchLocatorForEntireDocumentResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // The key locator is shared with FetchLocatorFromContentBlock and
            // FetchLocatorFromNavigationItem, so the type string is what distinguishes these
            // replies.
            generator.writeFieldName("locator")
            generator.writeStartObject()
            this@FetchLocatorForEntireDocument.locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchLocatorForEntireDocument? {
                // The missing-key check runs first; only a present value goes on to the object
                // test.
                val locatorField = node.get("locator") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing FetchLocatorForEntireDocument: 'locator'")
                    return null
                }
                // Rejects any non-object, including a JSON null, before SimpleLocatorData.parse is
                // called.
                val locator = if (locatorField is ObjectNode) {
                    SimpleLocatorData.parse(locatorField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorField")
                    return null
                }

                // Throws NullPointerException if the nested parse returned null.
                return FetchLocatorForEntireDocument(
                    locator = locator!!,
                )
            }
        }
    }

    /**
     * Same locator-under-locator layout as FetchLocatorForEntireDocument, under its own type
     * string.
     */
    class FetchLocatorFromContentBlock(
        val locator: SimpleLocatorData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationFetchLocatorFromContentBlockResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Nested object bracketing is done here, not inside SimpleLocatorData.serialize.
            generator.writeFieldName("locator")
            generator.writeStartObject()
            this@FetchLocatorFromContentBlock.locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchLocatorFromContentBlock? {
                // Error messages name this class, so a failure points to the reply type that was
                // being parsed.
                val locatorField = node.get("locator") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing FetchLocatorFromContentBlock: 'locator'")
                    return null
                }
                // Example: {"locator": "x"} fails here with the 'Expected an object' message, and
                // the message contains the JSON text of the string.
                val locator = if (locatorField is ObjectNode) {
                    SimpleLocatorData.parse(locatorField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorField")
                    return null
                }

                // Throws NullPointerException if SimpleLocatorData.parse returned null.
                return FetchLocatorFromContentBlock(
                    locator = locator!!,
                )
            }
        }
    }

    /**
     * Another SimpleLocatorData reply under the key locator, differing from the other two only in
     * its type string.
     */
    class FetchLocatorFromNavigationItem(
        val locator: SimpleLocatorData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationFetchLocatorFromNavigationItemResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Writes the locator the same way as the other FetchLocator replies, so shared readers
            // can treat the payload identically.
            generator.writeFieldName("locator")
            generator.writeStartObject()
            this@FetchLocatorFromNavigationItem.locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchLocatorFromNavigationItem? {
                val locatorField = node.get("locator") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing FetchLocatorFromNavigationItem: 'locator'")
                    return null
                }
                // The same object check is used, with the same message text, as the other locator
                // replies.
                val locator = if (locatorField is ObjectNode) {
                    SimpleLocatorData.parse(locatorField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorField")
                    return null
                }

                // Throws NullPointerException if SimpleLocatorData.parse returned null.
                return FetchLocatorFromNavigationItem(
                    locator = locator!!,
                )
            }
        }
    }

    /**
     * Reply carrying one WebClientFetchNavigationItemReferencesResultData under the key result,
     * written as a nested object.
     */
    class FetchNavigationItemReferences(
        val result: WebClientFetchNavigationItemReferencesResultData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationFetchNavigationItemReferencesResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // The key result here holds a different type than in the locator replies that also use
            // result. Only the type string tells a reader which parse to apply.
            generator.writeFieldName("result")
            generator.writeStartObject()
            this@FetchNavigationItemReferences.result.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchNavigationItemReferences? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing FetchNavigationItemReferences: 'result'")
                    return null
                }
                // An absent key and a non-object value are rejected here; the contents of the
                // object are left to the nested parse.
                val result = if (resultField is ObjectNode) {
                    WebClientFetchNavigationItemReferencesResultData.parse(resultField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing WebClientFetchNavigationItemReferencesResultData. Actual: $resultField")
                    return null
                }

                // No !! here: WebClientFetchNavigationItemReferencesResultData.parse returns a
                // non-null value that fits the constructor directly.
                return FetchNavigationItemReferences(
                    result = result,
                )
            }
        }
    }

    /**
     * Reply pairing the publication navigation with a list of
     * ReaderPublicationNavigationItemTimelinePositionMapping entries. The two are independent
     * fields, and nothing here checks one against the other.
     */
    class FetchPublicationNavigationWithTimelinePositions(
        val publicationNavigation: WebClientReaderPublicationNavigationData,
        val navItemTimelinePositionMappings: List<ReaderPublicationNavigationItemTimelinePositionMapping>,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationFetchPublicationNavigationWithTimelinePositionsResponse",
    ) {
        /**
         * Writes publicationNavigation as an object, then the mappings as an array of objects,
         * using the same key names parse looks up.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("publicationNavigation")
            generator.writeStartObject()
            this@FetchPublicationNavigationWithTimelinePositions.publicationNavigation.serialize(generator)
            generator.writeEndObject()

            generator.writeFieldName("navItemTimelinePositionMappings")
            generator.writeStartArray()
            for (collectionItem in this@FetchPublicationNavigationWithTimelinePositions.navItemTimelinePositionMappings) {
                generator.writeStartObject()
                collectionItem.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        companion object {
            fun parse(node: ObjectNode): FetchPublicationNavigationWithTimelinePositions? {
                // publicationNavigation is checked and fully parsed before the mappings key is
                // looked up, so a bad navigation object is reported even when the mappings are
                // missing too.
                val publicationNavigationField = node.get("publicationNavigation") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing FetchPublicationNavigationWithTimelinePositions: 'publicationNavigation'")
                    return null
                }
                val publicationNavigation = if (publicationNavigationField is ObjectNode) {
                    WebClientReaderPublicationNavigationData.parse(publicationNavigationField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationData. Actual: $publicationNavigationField")
                    return null
                }
                val navItemTimelinePositionMappingsField = node.get("navItemTimelinePositionMappings") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing FetchPublicationNavigationWithTimelinePositions: 'navItemTimelinePositionMappings'")
                    return null
                }
                // Example: for a two-element array whose second element is a number, the first
                // mapping is parsed, then the second triggers the error. The non-local return then
                // discards the first mapping. A scalar in place of the array gives an empty list.
                val navItemTimelinePositionMappings = navItemTimelinePositionMappingsField.map { collectionItem ->
                    if (collectionItem is ObjectNode) {
                        // !! raises NullPointerException for a null mapping parse. The
                        // ContentBlockData list earlier in this file needs no such check because
                        // that parse returns a non-null value.
                        ReaderPublicationNavigationItemTimelinePositionMapping.parse(collectionItem)!!
                    } else {
                        JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing ReaderPublicationNavigationItemTimelinePositionMapping. Actual: $collectionItem")
                        return null
                    }
                }

                // Both parsed values go in without !!, because each parse used for them returns a
                // non-null value.
                return FetchPublicationNavigationWithTimelinePositions(
                    publicationNavigation = publicationNavigation,
                    navItemTimelinePositionMappings = navItemTimelinePositionMappings,
                )
            }
        }
    }

    /**
     * SimpleLocatorData reply under the key result, written as a nested object.
     */
    class LocationCollapseToEnd(
        val result: SimpleLocatorData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationCollapseToEndResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // The layout is identical to LocationCollapseToStart, so swapping the type string
            // would silently swap the meaning for a reader.
            generator.writeFieldName("result")
            generator.writeStartObject()
            this@LocationCollapseToEnd.result.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): LocationCollapseToEnd? {
                // Same missing-key check and message pattern as the other SimpleLocatorData
                // replies.
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationCollapseToEnd: 'result'")
                    return null
                }
                // Only an ObjectNode is passed on to SimpleLocatorData.parse.
                val result = if (resultField is ObjectNode) {
                    SimpleLocatorData.parse(resultField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $resultField")
                    return null
                }

                // Throws NullPointerException if SimpleLocatorData.parse returned null.
                return LocationCollapseToEnd(
                    result = result!!,
                )
            }
        }
    }

    /**
     * SimpleLocatorData reply under the key result; the structure matches LocationCollapseToEnd.
     */
    class LocationCollapseToStart(
        val result: SimpleLocatorData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationCollapseToStartResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // The nested locator object is opened and closed around SimpleLocatorData.serialize.
            generator.writeFieldName("result")
            generator.writeStartObject()
            this@LocationCollapseToStart.result.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): LocationCollapseToStart? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationCollapseToStart: 'result'")
                    return null
                }
                // Example: {"result": null} fails this check with the 'Expected an object' message
                // rather than the missing-property one.
                val result = if (resultField is ObjectNode) {
                    SimpleLocatorData.parse(resultField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $resultField")
                    return null
                }

                // Throws NullPointerException if SimpleLocatorData.parse returned null.
                return LocationCollapseToStart(
                    result = result!!,
                )
            }
        }
    }

    /**
     * Boolean reply under the key result. LocationEquals, LocationIntersects, LocationIsAfter and
     * LocationIsBefore share this exact layout and differ only in the type string.
     */
    class LocationContains(
        val result: Boolean,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationContainsResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // Written as a JSON true or false, which asBoolean in parse reads back unchanged.
            generator.writeBoolean(this@LocationContains.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationContains? {
                // Only the presence of the key is enforced; its value is never rejected.
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationContains: 'result'")
                    return null
                }
                // asBoolean coerces and never fails. true, "true" and nonzero numbers give true;
                // false, 0, other text, containers and explicit null give false.
                val result = resultField.asBoolean()

                return LocationContains(
                    result = result,
                )
            }
        }
    }

    /**
     * SimpleLocatorData reply under the key result, written as a nested object.
     */
    class LocationCreateRange(
        val result: SimpleLocatorData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationCreateRangeResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            generator.writeStartObject()
            // The nested locator fields are enclosed in their own object under result.
            this@LocationCreateRange.result.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): LocationCreateRange? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationCreateRange: 'result'")
                    return null
                }
                // A non-object value is reported with the node's JSON text in the message.
                val result = if (resultField is ObjectNode) {
                    SimpleLocatorData.parse(resultField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $resultField")
                    return null
                }

                // Throws NullPointerException if SimpleLocatorData.parse returned null.
                return LocationCreateRange(
                    result = result!!,
                )
            }
        }
    }

    /**
     * Boolean reply under result, with the same layout as LocationContains.
     */
    class LocationEquals(
        val result: Boolean,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationEqualsResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // Written as a JSON boolean.
            generator.writeBoolean(this@LocationEquals.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationEquals? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationEquals: 'result'")
                    return null
                }
                // Example: {"result": 1} gives true and {"result": "yes"} gives false, because
                // asBoolean only recognises "true" among text values.
                val result = resultField.asBoolean()

                return LocationEquals(
                    result = result,
                )
            }
        }
    }

    /**
     * Reply with a list of ContentBlockTargetData, written as a JSON array of objects.
     */
    class LocationFetchContentBlockTargets(
        val contentBlockTargets: List<ContentBlockTargetData>,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationFetchContentBlockTargetsResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("contentBlockTargets")
            // An empty list writes [], which parse reads back as an empty list.
            generator.writeStartArray()
            for (collectionItem in this@LocationFetchContentBlockTargets.contentBlockTargets) {
                generator.writeStartObject()
                collectionItem.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        companion object {
            fun parse(node: ObjectNode): LocationFetchContentBlockTargets? {
                val contentBlockTargetsField = node.get("contentBlockTargets") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationFetchContentBlockTargets: 'contentBlockTargets'")
                    return null
                }
                // Iterates the node's children as the ContentBlockData list does, so a scalar in
                // place of the array becomes an empty list.
                val contentBlockTargets = contentBlockTargetsField.map { collectionItem ->
                    if (collectionItem is ObjectNode) {
                        // The result goes straight into List<ContentBlockTargetData>, so this
                        // parse returns a non-null value and needs no !!.
                        ContentBlockTargetData.parse(collectionItem)
                    } else {
                        JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing ContentBlockTargetData. Actual: $collectionItem")
                        // Non-local return from parse; elements parsed before the bad one are
                        // dropped.
                        return null
                    }
                }

                return LocationFetchContentBlockTargets(
                    contentBlockTargets = contentBlockTargets,
                )
            }
        }
    }

    /**
     * Reply listing reader document indexes as plain JSON numbers rather than objects.
     */
    class LocationFetchReaderDocuments(
        val readerDocumentIndexes: List<Int>,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationFetchReaderDocumentsResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("readerDocumentIndexes")
            generator.writeStartArray()
            for (collectionItem in this@LocationFetchReaderDocuments.readerDocumentIndexes) {
                // Each Int is written as a bare number with no object bracketing, matching the
                // asInt read in parse.
                generator.writeNumber(collectionItem)
            }
            generator.writeEndArray()
        }

        companion object {
            fun parse(node: ObjectNode): LocationFetchReaderDocuments? {
                // Only a missing key is rejected; the array's contents are not checked.
                val readerDocumentIndexesField = node.get("readerDocumentIndexes") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationFetchReaderDocuments: 'readerDocumentIndexes'")
                    return null
                }
                // The lambda parameter shadows the parse argument node, so inside it node is each
                // element. Elements are not type-checked: [2, "5", null] becomes [2, 5, 0] through
                // asInt.
                val readerDocumentIndexes = readerDocumentIndexesField.map { node ->
                    node.asInt()
                }

                return LocationFetchReaderDocuments(
                    readerDocumentIndexes = readerDocumentIndexes,
                )
            }
        }
    }

    /**
     * Boolean reply under result, with the same layout as LocationContains.
     */
    class LocationIntersects(
        val result: Boolean,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationIntersectsResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // Written as a JSON boolean.
            generator.writeBoolean(this@LocationIntersects.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationIntersects? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationIntersects: 'result'")
                    return null
                }
                // Any present value becomes a Boolean; only an absent key fails.
                val result = resultField.asBoolean()

                return LocationIntersects(
                    result = result,
                )
            }
        }
    }

    /**
     * Boolean reply under result, with the same layout as LocationContains.
     */
    class LocationIsAfter(
        val result: Boolean,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationIsAfterResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // Written as a JSON boolean.
            generator.writeBoolean(this@LocationIsAfter.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationIsAfter? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationIsAfter: 'result'")
                    return null
                }
                // Example: {"result": "false"} and {"result": {}} both give false.
                val result = resultField.asBoolean()

                return LocationIsAfter(
                    result = result,
                )
            }
        }
    }

    /**
     * Boolean reply under result, with the same layout as LocationContains.
     */
    class LocationIsBefore(
        val result: Boolean,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationIsBeforeResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // Written as a JSON boolean.
            generator.writeBoolean(this@LocationIsBefore.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationIsBefore? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationIsBefore: 'result'")
                    return null
                }
                // Example: {"result": -1} gives true, because any nonzero number counts as true.
                val result = resultField.asBoolean()

                return LocationIsBefore(
                    result = result,
                )
            }
        }
    }

    /**
     * String reply under the key result. LocationTextContentAfter and LocationTextContentBefore
     * have the same layout.
     */
    class LocationTextContent(
        val result: String,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationTextContentResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // result is non-null in the constructor, so it is always written as a JSON string and
            // never as null.
            generator.writeString(this@LocationTextContent.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationTextContent? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationTextContent: 'result'")
                    return null
                }
                // No type check is made: asText converts whatever node is present, and a JSON null
                // comes back as the text "null", not as a Kotlin null.
                val result = resultField.asText()

                return LocationTextContent(
                    result = result,
                )
            }
        }
    }

    /**
     * String reply under result, with the same layout as LocationTextContent.
     */
    class LocationTextContentAfter(
        val result: String,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationTextContentAfterResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // Written as a JSON string.
            generator.writeString(this@LocationTextContentAfter.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationTextContentAfter? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationTextContentAfter: 'result'")
                    return null
                }
                // Example: {"result": 42} gives "42" and {"result": true} gives "true".
                val result = resultField.asText()

                return LocationTextContentAfter(
                    result = result,
                )
            }
        }
    }

    /**
     * String reply under result, with the same layout as LocationTextContent.
     */
    class LocationTextContentBefore(
        val result: String,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationLocationTextContentBeforeResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("result")
            // Written as a JSON string.
            generator.writeString(this@LocationTextContentBefore.result)
        }

        companion object {
            fun parse(node: ObjectNode): LocationTextContentBefore? {
                val resultField = node.get("result") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LocationTextContentBefore: 'result'")
                    return null
                }
                // A present key always yields a string here; only a missing key stops parsing.
                val result = resultField.asText()

                return LocationTextContentBefore(
                    result = result,
                )
            }
        }
    }

    /**
     * Reply with the same publicationNavigation object as
     * FetchPublicationNavigationWithTimelinePositions, without the mappings list.
     */
    class Navigation(
        val publicationNavigation: WebClientReaderPublicationNavigationData,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationNavigationResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("publicationNavigation")
            generator.writeStartObject()
            // WebClientReaderPublicationNavigationData.serialize writes fields only, inside the
            // object opened here.
            this@Navigation.publicationNavigation.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): Navigation? {
                val publicationNavigationField = node.get("publicationNavigation") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing Navigation: 'publicationNavigation'")
                    return null
                }
                // A non-object value, including JSON null, fails here before the nested parse
                // runs.
                val publicationNavigation = if (publicationNavigationField is ObjectNode) {
                    WebClientReaderPublicationNavigationData.parse(publicationNavigationField)
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationData. Actual: $publicationNavigationField")
                    return null
                }

                // No !! is needed because WebClientReaderPublicationNavigationData.parse returns a
                // non-null value.
                return Navigation(
                    publicationNavigation = publicationNavigation,
                )
            }
        }
    }

    /**
     * One chunk of a resource stream: a done flag plus a base64 string that may be null.
     */
    class ResourceStreamNext(
        val done: Boolean,
        val base64: String?,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationResourceStreamNextResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // done is written first and always present; it is a plain Boolean with no null form.
            generator.writeFieldName("done")
            generator.writeBoolean(this@ResourceStreamNext.done)

            // also returns the non-null string, not its lambda's result, so the run branch
            // executes only when base64 is null. Either way the key is written, as JSON null when
            // there is no value.
            this@ResourceStreamNext.base64?.also { base64 ->
                generator.writeFieldName("base64")
                generator.writeString(base64)
            } ?: run {
                generator.writeNullField("base64")
            }
        }

        companion object {
            fun parse(node: ObjectNode): ResourceStreamNext? {
                // Every key is required here, even the one that may hold null.
                val doneField = node.get("done") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing ResourceStreamNext: 'done'")
                    return null
                }
                val done = doneField.asBoolean()
                // The key must be present even when there is no data. serialize always writes it,
                // as JSON null at worst, and parse rejects an absent key while accepting null.
                val base64Field = node.get("base64") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing ResourceStreamNext: 'base64'")
                    return null
                }
                // isNull separates an explicit JSON null, which becomes a Kotlin null, from any
                // other value, which is turned into text. {"base64": null} gives null, while
                // {"base64": 5} gives "5".
                val base64 = if (!base64Field.isNull) base64Field.asText() else null

                return ResourceStreamNext(
                    done = done,
                    base64 = base64,
                )
            }
        }
    }

    /**
     * Opening reply of a resource stream: an Int streamId, an optional Long size, and the same
     * done and base64 pair as ResourceStreamNext.
     */
    class ResourceStreamStart(
        val streamId: Int,
        val size: Long?,
        val done: Boolean,
        val base64: String?,
    ) : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationResourceStreamStartResponse",
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("streamId")
            // streamId is written as a number and read back with asInt.
            generator.writeNumber(this@ResourceStreamStart.streamId)

            // size uses the same write-or-null pattern as base64, so an unknown size goes out as
            // "size": null instead of being left out.
            this@ResourceStreamStart.size?.also { size ->
                generator.writeFieldName("size")
                generator.writeNumber(size)
            } ?: run {
                generator.writeNullField("size")
            }

            generator.writeFieldName("done")
            generator.writeBoolean(this@ResourceStreamStart.done)

            // Written last, with an explicit null when there is no data, keeping the key present
            // for parse.
            this@ResourceStreamStart.base64?.also { base64 ->
                generator.writeFieldName("base64")
                generator.writeString(base64)
            } ?: run {
                generator.writeNullField("base64")
            }
        }

        companion object {
            fun parse(node: ObjectNode): ResourceStreamStart? {
                // Keys are read in the order streamId, size, done, base64, and the first absent
                // one is the one reported.
                val streamIdField = node.get("streamId") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing ResourceStreamStart: 'streamId'")
                    return null
                }
                // A non-numeric streamId becomes 0 rather than failing.
                val streamId = streamIdField.asInt()
                val sizeField = node.get("size") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing ResourceStreamStart: 'size'")
                    return null
                }
                // An explicit null maps to a Kotlin null. Any other value goes through asLong,
                // which keeps values beyond Int range: 3000000000 stays 3000000000.
                val size = if (!sizeField.isNull) sizeField.asLong() else null
                val doneField = node.get("done") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing ResourceStreamStart: 'done'")
                    return null
                }
                // asBoolean never fails, so a present done key always yields a flag.
                val done = doneField.asBoolean()
                val base64Field = node.get("base64") ?: run {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing ResourceStreamStart: 'base64'")
                    return null
                }
                // The same null handling as in ResourceStreamNext: explicit null gives null, and
                // anything else becomes text.
                val base64 = if (!base64Field.isNull) base64Field.asText() else null

                // Non-null whenever all four keys are present; none of the values can make
                // construction fail.
                return ResourceStreamStart(
                    streamId = streamId,
                    size = size,
                    done = done,
                    base64 = base64,
                )
            }
        }
    }

    /**
     * Reply with no fields of its own; its output is only what the base serialize writes for the
     * type.
     */
    class StorageSetItems() : ReaderPublicationIncomingResponse(
        type = "IReaderPublicationStorageSetItemsResponse",
    ) {
        /**
         * Adds nothing after the base output, so the JSON object holds only the base fields.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

        }

        companion object {
            /**
             * Ignores node entirely and never fails, so unlike the other parse functions it
             * returns a non-null value.
             */
            fun parse(node: ObjectNode): StorageSetItems {

                return StorageSetItems()
            }
        }
    }

}
