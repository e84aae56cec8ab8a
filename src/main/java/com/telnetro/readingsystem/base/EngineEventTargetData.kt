/*
 * Carries metadata about where an engine event came from and converts it to and from JSON.
 * serialize writes six fields into an object the caller has already opened. It nests locator and
 * nodeData in their own braces and writes explicit nulls for absent nullable fields. parse
 * reverses this from an ObjectNode and requires every key except objectType, which falls back to
 * ENGINE_EVENT_TARGET when it is missing. The class and serialize are both open, but parse always
 * constructs this base class. Nested values are handled by their own types' serialize and parse.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

/**
 * EngineEventTargetData represents target data for an engine event.
 * This object can be used to get additional meta data about the source of the engine event.
 */
public open class EngineEventTargetData(
    /**
     * frameworkComponent describes the framework component the event originates from.
     */
    public val frameworkComponent: EngineEventTargetFrameworkComponent,
    /**
     * locator represents the location of the event target. The locator could be defined, depending
     * on the specific event type.
     */
    public val locator: SimpleLocatorData?,
    /**
     * mediaType is the media type of the event target's resource.
     */
    public val mediaType: String,
    /**
     * nodeData is an optional node data of the target. The node data can be used to get additional information about the XML element node.
     */
    public val nodeData: EngineEventTargetXmlElementNodeData?,
    /**
     * objectType represents the type of the object.
     */
    public val objectType: EngineEventTargetObjectType = EngineEventTargetObjectType.ENGINE_EVENT_TARGET,
    /**
     * readerDocumentIndexInSpine is the index in the spine of the reader document the event originates from.
     */
    public val readerDocumentIndexInSpine: Int?
) {
    /**
     * Writes the fields in alphabetical order. Each nullable field is written as an explicit null
     * rather than left out, because parse rejects missing keys for every field except objectType.
     */
    public open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("frameworkComponent")
        frameworkComponent.serialize(generator)

        // The object braces for locator are opened and closed here around locator.serialize, which
        // matches parse's requirement that a non-null locator be an ObjectNode.
        if (locator != null) {
            generator.writeFieldName("locator")
            generator.writeStartObject()
            locator.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("locator")
        }

        generator.writeFieldName("mediaType")
        generator.writeString(mediaType)

        // nodeData uses the same pattern as locator: it is wrapped in braces when present and
        // written as an explicit null otherwise.
        if (nodeData != null) {
            generator.writeFieldName("nodeData")
            generator.writeStartObject()
            nodeData.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("nodeData")
        }

        // objectType is always written, even when it holds the default, so the parsed value never
        // depends on the fallback.
        generator.writeFieldName("objectType")
        objectType.serialize(generator)

        // The null check smart-casts Int? to Int, which lets writeNumber take a plain int.
        if (readerDocumentIndexInSpine != null) {
            generator.writeFieldName("readerDocumentIndexInSpine")
            generator.writeNumber(readerDocumentIndexInSpine)
        } else {
            generator.writeNullField("readerDocumentIndexInSpine")
        }
    }

    public companion object {
        public fun parse(node: ObjectNode): EngineEventTargetData {
            var parsedFrameworkComponent: EngineEventTargetFrameworkComponent
            var parsedLocator: SimpleLocatorData?
            var parsedMediaType: String
            var parsedNodeData: EngineEventTargetXmlElementNodeData?
            var parsedObjectType: EngineEventTargetObjectType
            var parsedReaderDocumentIndexInSpine: Int?
            node.get("frameworkComponent").let {
                if (it != null) {
                    // The text must exactly match one of the framework component values, or that
                    // enum's parse reports the failure.
                    parsedFrameworkComponent = EngineEventTargetFrameworkComponent.parse(it)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetData: 'frameworkComponent'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            // There are four cases here. An absent key is an error, a JSON null gives null, an
            // object is parsed as a locator, and anything else, such as a string, is reported as
            // not an object.
            node.get("locator").let {
                if (it != null) {
                    if (it.isNull()) {
                        parsedLocator = null
                    } else {
                        if (it is ObjectNode) {
                            parsedLocator = SimpleLocatorData.parse(it)
                        } else {
                            ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ${it}")
                            return run {
                                @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                                throw IllegalStateException("Failure expected")
                            }
                        }
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetData: 'locator'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            node.get("mediaType").let {
                if (it != null) {
                    // asText does no type check, so a number 3 becomes "3".
                    parsedMediaType = it.asText()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetData: 'mediaType'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            // nodeData follows the same four cases as locator: an absent key is an error, a JSON
            // null gives null, an object is parsed, and any other node is reported.
            node.get("nodeData").let {
                if (it != null) {
                    if (it.isNull()) {
                        parsedNodeData = null
                    } else {
                        if (it is ObjectNode) {
                            parsedNodeData = EngineEventTargetXmlElementNodeData.parse(it)
                        } else {
                            ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing EngineEventTargetXmlElementNodeData. Actual: ${it}")
                            return run {
                                @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                                throw IllegalStateException("Failure expected")
                            }
                        }
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetData: 'nodeData'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            // This is the only optional key, so an input with no objectType yields
            // ENGINE_EVENT_TARGET, the same value as the constructor default. A key that is
            // present with a JSON null value is still passed to EngineEventTargetObjectType.parse
            // and is not defaulted.
            node.get("objectType").let {
                if (it != null) {
                    parsedObjectType = EngineEventTargetObjectType.parse(it)
                } else {
                    // Parse default value. Default value: "ENGINE_EVENT_TARGET"
                    parsedObjectType = EngineEventTargetObjectType.ENGINE_EVENT_TARGET
                }
            }

            node.get("readerDocumentIndexInSpine").let {
                if (it != null) {
                    if (it.isNull()) {
                        parsedReaderDocumentIndexInSpine = null
                    } else {
                        // asInt is lenient. The text "12" gives 12, a double 2.7 is truncated to
                        // 2, and text that is not numeric gives 0.
                        parsedReaderDocumentIndexInSpine = it.asInt()
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetData: 'readerDocumentIndexInSpine'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            // This always constructs the base class, so any extra state a subclass wrote in an
            // overridden serialize is not restored here.
            return EngineEventTargetData(
                frameworkComponent = parsedFrameworkComponent,
                locator = parsedLocator,
                mediaType = parsedMediaType,
                nodeData = parsedNodeData,
                objectType = parsedObjectType,
                readerDocumentIndexInSpine = parsedReaderDocumentIndexInSpine
            )
        }
    }
}
