/*
 * Represents a media element engine event (playback position, duration, media resource and target)
 * on top of ReaderViewEngineEventData, and converts it to and from Jackson JSON. serialize appends
 * its fields after the parent's and wraps the two nested members in their own objects. parse
 * checks the keys type, currentTimeMs, durationMs, mediaResource and target in that order. It
 * builds the instance only when all of them are present and both nested values are objects, and
 * reports missing keys and non-object nested values through throwIOFailure.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Unlike the pointer event, mediaResource and target cannot be null here. objectType defaults to
 * PUBLICATION_MEDIA_ELEMENT_ENGINE_EVENT, the same value parse uses when the key is absent.
 */
public class PublicationMediaElementEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.PUBLICATION_MEDIA_ELEMENT_ENGINE_EVENT,
    type: EngineEventDataType,
    public val currentTimeMs: Int,
    public val durationMs: Int,
    public val mediaResource: EngineEventMediaResourceData,
    public val target: EngineEventTargetData
) : ReaderViewEngineEventData(objectType, type) {
    /**
     * Writes fields only, so the caller owns the surrounding braces; the parent's fields always
     * come first.
     */
    public override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)

        generator.writeFieldName("currentTimeMs")
        generator.writeNumber(currentTimeMs)
        generator.writeFieldName("durationMs")
        generator.writeNumber(durationMs)
        generator.writeFieldName("mediaResource")
        // mediaResource.serialize and target.serialize also write bare fields, so the braces have
        // to be opened and closed here. Without them, their fields would merge into this object.
        generator.writeStartObject()
        mediaResource.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("target")
        generator.writeStartObject()
        target.serialize(generator)
        generator.writeEndObject()
    }

    public companion object {
        public fun parse(node: ObjectNode): PublicationMediaElementEngineEventData? {
            val typePropertyNode = node["objectType"]
            val typePropertyParsed = if (typePropertyNode == null) EngineEventDataObjectType.PUBLICATION_MEDIA_ELEMENT_ENGINE_EVENT else EngineEventDataObjectType.Companion.parse(typePropertyNode)
            val typeNode = node["type"]
            if (typeNode != null) {
                val typeParsed = EngineEventDataType.Companion.parse(typeNode)
                val currentTimeMsNode = node["currentTimeMs"]
                if (currentTimeMsNode != null) {
                    // asInt truncates and is lenient: 1500.9 becomes 1500, and a JSON null becomes
                    // 0.
                    val currentTimeMsParsed = currentTimeMsNode.asInt()
                    val durationMsNode = node["durationMs"]
                    if (durationMsNode != null) {
                        val durationMsParsed = durationMsNode.asInt()
                        val mediaResourceNode = node["mediaResource"]
                        if (mediaResourceNode != null) {
                            // There is no null case here. A JSON null is a NullNode, not an
                            // ObjectNode, so "mediaResource": null is reported as a failure. The
                            // !! throws NullPointerException if EngineEventMediaResourceData.parse
                            // returns null.
                            val mediaResourceParsed =
                                if (mediaResourceNode is ObjectNode) EngineEventMediaResourceData.Companion.parse(
                                    mediaResourceNode
                                )!! else {
                                    throwIOFailure(("JsonParser: Expected an object when parsing EngineEventMediaResourceData. Actual: " + mediaResourceNode))
                                    return null
                                }
                            val targetNode = node["target"]
                            if (targetNode != null) {
                                val targetParsed = if (targetNode is ObjectNode) {
                                    val subTypeProperty = targetNode["objectType"]?.asText()
                                    // Dispatch works as in PointerEngineEventData.parse. A null
                                    // from either subtype parser ends in NullPointerException,
                                    // either from the !! on the first case or from the !! on
                                    // targetParsed at construction.
                                    when (subTypeProperty) {
                                        "ENGINE_EVENT_TARGET" -> EngineEventTargetData.Companion.parse(targetNode)!!
                                        "SYNC_MEDIA_SEGMENT_TARGET" -> SyncMediaSegmentTargetData.Companion.parse(
                                            targetNode
                                        )
                                        else -> throwIOFailure(
                                            "JsonParser: " + "Unknown subtype value when parsing EngineEventTargetData: '" + subTypeProperty + "'"
                                        )
                                    }
                                } else {
                                    throwIOFailure(("JsonParser: Expected an object when parsing EngineEventTargetData. Actual: " + targetNode))
                                    return null
                                }
                                return PublicationMediaElementEngineEventData(
                                    typePropertyParsed!!,
                                    typeParsed,
                                    currentTimeMsParsed,
                                    durationMsParsed,
                                    mediaResourceParsed,
                                    targetParsed!!
                                )
                            } else {
                                throwIOFailure(("JsonParser: Property missing when parsing PublicationMediaElementEngineEventData: 'target'"))
                                return null
                            }
                        } else {
                            throwIOFailure(("JsonParser: " + "Property missing when parsing PublicationMediaElementEngineEventData: 'mediaResource'"))
                            return null
                        }
                    } else {
                        throwIOFailure(("JsonParser: " + "Property missing when parsing PublicationMediaElementEngineEventData: 'durationMs'"))
                        return null
                    }
                } else {
                    throwIOFailure(("JsonParser: " + "Property missing when parsing PublicationMediaElementEngineEventData: 'currentTimeMs'"))
                    return null
                }
            } else {
                // type is checked first, so an empty object is reported as missing 'type'.
                throwIOFailure(("JsonParser: " + "Property missing when parsing PublicationMediaElementEngineEventData: 'type'"))
                return null
            }
        }
    }
}
