/*
 * Represents a pointer engine event as a MouseEngineEventData with three extra pointer fields, and
 * converts it to and from Jackson JSON. serialize lets the parent write its fields first, then
 * appends isPrimary, pointerId and pointerType into an object the caller has already opened. parse
 * goes the other way. It reads an ObjectNode key by key in a fixed nesting order and converts each
 * value with Jackson's lenient as* accessors or the nested types' own parse functions. It builds
 * the instance only when every required key is present. A missing key, a media resource or target
 * that is neither JSON null nor an object, or an unknown target subtype is reported through
 * throwIOFailure.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Constructor parameters without val are passed unchanged, in the same order, to
 * MouseEngineEventData, and only isPrimary, pointerId and pointerType are stored here. objectType
 * defaults to POINTER_ENGINE_EVENT, which is also what parse uses when the JSON has no objectType
 * key, so direct construction and parsing agree on the default.
 */
public class PointerEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.POINTER_ENGINE_EVENT,
    type: EngineEventDataType,
    button: Int,
    buttons: Int,
    clientX: Double,
    clientY: Double,
    ctrlKey: Boolean,
    mediaResource: EngineEventMediaResourceData?,
    metaKey: Boolean,
    pageX: Double,
    pageY: Double,
    readerDocumentEventState: ReaderDocumentEventState,
    relativeClientX: Double,
    relativeClientY: Double,
    relativeScreenX: Double,
    relativeScreenY: Double,
    screenX: Double,
    screenY: Double,
    target: EngineEventTargetData?,
    userGenerated: Boolean,
    public val isPrimary: Boolean,
    public val pointerId: Int,
    public val pointerType: String
) : MouseEngineEventData(objectType, type, button, buttons, clientX, clientY, ctrlKey, mediaResource, metaKey, pageX, pageY, readerDocumentEventState, relativeClientX, relativeClientY, relativeScreenX, relativeScreenY, screenX, screenY, target, userGenerated) {
    /**
     * Writes only field name and value pairs, never writeStartObject or writeEndObject. The caller
     * must therefore open the enclosing JSON object before this call and close it afterwards, as
     * PublicationMediaElementEngineEventData.serialize does for its nested members.
     */
    public override fun serialize(generator: JsonGenerator) {
        // Called first so that every field written by MouseEngineEventData comes before the three
        // pointer fields. parse looks keys up by name, so this order matters only to whoever reads
        // the raw text.
        super.serialize(generator)

        // All three fields are always written, because parse treats each of these keys as
        // required; leaving any of them out here would make the output fail in parse.
        generator.writeFieldName("isPrimary")
        generator.writeBoolean(isPrimary)
        generator.writeFieldName("pointerId")
        generator.writeNumber(pointerId)
        generator.writeFieldName("pointerType")
        generator.writeString(pointerType)
    }

    public companion object {
        /**
         * Builds an instance by checking each required key in turn, one nesting level deeper per
         * key. The order is type, button, buttons, clientX, clientY, ctrlKey, mediaResource,
         * metaKey, pageX, pageY, readerDocumentEventState, the four relative coordinates, screenX,
         * screenY, target, userGenerated, isPrimary, pointerId and pointerType. The first missing
         * key stops the walk, so only that key is reported and nothing is built.
         */
        public fun parse(node: ObjectNode): PointerEngineEventData? {
            // objectType is the only optional key. When it is absent the POINTER_ENGINE_EVENT
            // default is used. A JSON null is a NullNode rather than a missing key, so it still
            // goes to EngineEventDataObjectType.parse instead of the default.
            val typePropertyNode = node["objectType"]
            val typePropertyParsed = if (typePropertyNode == null) EngineEventDataObjectType.POINTER_ENGINE_EVENT else EngineEventDataObjectType.Companion.parse(typePropertyNode)
            val typeNode = node["type"]
            // node[...] returns null only when the key is absent. A key set to JSON null passes
            // this check and every later presence check, and the as* converters then turn it into
            // defaults such as 0, 0.0 or false.
            if (typeNode != null) {
                val typeParsed = EngineEventDataType.Companion.parse(typeNode)
                val buttonNode = node["button"]
                if (buttonNode != null) {
                    // asInt is lenient: the number 2.9 gives 2, the text "3" gives 3, true gives
                    // 1, and JSON null or non-numeric text gives 0. A button key that is present
                    // therefore never fails here.
                    val buttonParsed = buttonNode.asInt()
                    val buttonsNode = node["buttons"]
                    if (buttonsNode != null) {
                        val buttonsParsed = buttonsNode.asInt()
                        val clientXNode = node["clientX"]
                        if (clientXNode != null) {
                            // asDouble converts the same way: the integer 12 gives 12.0, the text
                            // "4.5" gives 4.5, and null or non-numeric text gives 0.0. The same
                            // holds for every coordinate read below.
                            val clientXParsed = clientXNode.asDouble()
                            val clientYNode = node["clientY"]
                            if (clientYNode != null) {
                                val clientYParsed = clientYNode.asDouble()
                                val ctrlKeyNode = node["ctrlKey"]
                                if (ctrlKeyNode != null) {
                                    // asBoolean gives true for JSON true, a non-zero number or the
                                    // text "true", and false for anything else, including JSON
                                    // null. metaKey, userGenerated and isPrimary follow the same
                                    // rule.
                                    val ctrlKeyParsed = ctrlKeyNode.asBoolean()
                                    val mediaResourceNode = node["mediaResource"]
                                    if (mediaResourceNode != null) {
                                        // There are three cases. A JSON null becomes a Kotlin
                                        // null, which the nullable mediaResource parameter
                                        // accepts. An object goes to
                                        // EngineEventMediaResourceData.parse, whose nullable
                                        // result is passed on as is. Anything else, such as a
                                        // string or a number, is reported as a failure.
                                        val mediaResourceParsed =
                                            if (mediaResourceNode.isNull) null else if (mediaResourceNode is ObjectNode) EngineEventMediaResourceData.Companion.parse(
                                                mediaResourceNode
                                            ) else {
                                                // If throwIOFailure returns, parse returns null
                                                // without reading any later key.
                                                throwIOFailure(("JsonParser: Expected an object when parsing EngineEventMediaResourceData. Actual: " + mediaResourceNode))
                                                return null
                                            }
                                        // metaKey is looked up only after mediaResource has been
                                        // resolved, so a mediaResource that is not an object is
                                        // reported even when metaKey is also missing.
                                        val metaKeyNode = node["metaKey"]
                                        if (metaKeyNode != null) {
                                            val metaKeyParsed = metaKeyNode.asBoolean()
                                            val pageXNode = node["pageX"]
                                            if (pageXNode != null) {
                                                val pageXParsed = pageXNode.asDouble()
                                                val pageYNode = node["pageY"]
                                                if (pageYNode != null) {
                                                    val pageYParsed = pageYNode.asDouble()
                                                    val readerDocumentEventStateNode = node["readerDocumentEventState"]
                                                    if (readerDocumentEventStateNode != null) {
                                                        // The node is handed over as is, without the object
                                                        // check used for mediaResource and target, so
                                                        // deciding which JSON shapes are acceptable is left
                                                        // to ReaderDocumentEventState.parse.
                                                        val readerDocumentEventStateParsed =
                                                            ReaderDocumentEventState.Companion.parse(
                                                                readerDocumentEventStateNode
                                                            )
                                                        val relativeClientXNode = node["relativeClientX"]
                                                        if (relativeClientXNode != null) {
                                                            val relativeClientXParsed = relativeClientXNode.asDouble()
                                                            val relativeClientYNode = node["relativeClientY"]
                                                            if (relativeClientYNode != null) {
                                                                val relativeClientYParsed = relativeClientYNode.asDouble()
                                                                val relativeScreenXNode = node["relativeScreenX"]
                                                                if (relativeScreenXNode != null) {
                                                                    val relativeScreenXParsed = relativeScreenXNode.asDouble()
                                                                    val relativeScreenYNode = node["relativeScreenY"]
                                                                    if (relativeScreenYNode != null) {
                                                                        val relativeScreenYParsed = relativeScreenYNode.asDouble()
                                                                        val screenXNode = node["screenX"]
                                                                        if (screenXNode != null) {
                                                                            val screenXParsed = screenXNode.asDouble()
                                                                            val screenYNode = node["screenY"]
                                                                            if (screenYNode != null) {
                                                                                val screenYParsed = screenYNode.asDouble()
                                                                                val targetNode = node["target"]
                                                                                if (targetNode != null) {
                                                                                    // Handles JSON null and non-object values the same
                                                                                    // way as mediaResource, but an object is further
                                                                                    // dispatched on its own objectType text to choose
                                                                                    // the target parser.
                                                                                    val targetParsed =
                                                                                        if (targetNode.isNull) null else if (targetNode is ObjectNode) {
                                                                                            // When the target object has no objectType key, the
                                                                                            // safe call yields null. That matches neither case
                                                                                            // and reaches the else branch, whose message then
                                                                                            // ends in 'null'. Matching is exact and
                                                                                            // case-sensitive, so "engine_event_target" also
                                                                                            // falls to the else branch.
                                                                                            val subTypeProperty = targetNode["objectType"]?.asText()
                                                                                            // Both accepted labels lead to a parser whose result
                                                                                            // is used as the nullable EngineEventTargetData
                                                                                            // argument of the constructor.
                                                                                            when (subTypeProperty) {
                                                                                                "ENGINE_EVENT_TARGET" -> EngineEventTargetData.Companion.parse(
                                                                                                    targetNode
                                                                                                )
                                                                                                "SYNC_MEDIA_SEGMENT_TARGET" -> SyncMediaSegmentTargetData.Companion.parse(
                                                                                                    targetNode
                                                                                                )
                                                                                                else -> throwIOFailure(
                                                                                                    "JsonParser: " + "Unknown subtype value when parsing EngineEventTargetData: '" + subTypeProperty + "'"
                                                                                                )
                                                                                            }
                                                                                        } else {
                                                                                            // Reached for a target that is neither JSON null nor
                                                                                            // an object, for example the number 7.
                                                                                            throwIOFailure(("JsonParser: Expected an object when parsing EngineEventTargetData. Actual: " + targetNode))
                                                                                            return null
                                                                                        }
                                                                                    val userGeneratedNode = node["userGenerated"]
                                                                                    if (userGeneratedNode != null) {
                                                                                        val userGeneratedParsed =
                                                                                            userGeneratedNode.asBoolean()
                                                                                        // The last three keys belong to this class and are
                                                                                        // checked only after all the inherited ones,
                                                                                        // matching the constructor, where they also come
                                                                                        // last.
                                                                                        val isPrimaryNode = node["isPrimary"]
                                                                                        if (isPrimaryNode != null) {
                                                                                            val isPrimaryParsed =
                                                                                                isPrimaryNode.asBoolean()
                                                                                            val pointerIdNode = node["pointerId"]
                                                                                            if (pointerIdNode != null) {
                                                                                                val pointerIdParsed =
                                                                                                    pointerIdNode.asInt()
                                                                                                val pointerTypeNode = node["pointerType"]
                                                                                                if (pointerTypeNode != null) {
                                                                                                    val pointerTypeParsed =
                                                                                                        pointerTypeNode.asText()
                                                                                                    // Arguments follow the constructor order exactly.
                                                                                                    // typePropertyParsed!! throws NullPointerException
                                                                                                    // if EngineEventDataObjectType.parse returned null,
                                                                                                    // while the default branch is never null.
                                                                                                    return PointerEngineEventData(
                                                                                                        typePropertyParsed!!,
                                                                                                        typeParsed,
                                                                                                        buttonParsed,
                                                                                                        buttonsParsed,
                                                                                                        clientXParsed,
                                                                                                        clientYParsed,
                                                                                                        ctrlKeyParsed,
                                                                                                        mediaResourceParsed,
                                                                                                        metaKeyParsed,
                                                                                                        pageXParsed,
                                                                                                        pageYParsed,
                                                                                                        readerDocumentEventStateParsed,
                                                                                                        relativeClientXParsed,
                                                                                                        relativeClientYParsed,
                                                                                                        relativeScreenXParsed,
                                                                                                        relativeScreenYParsed,
                                                                                                        screenXParsed,
                                                                                                        screenYParsed,
                                                                                                        targetParsed,
                                                                                                        userGeneratedParsed,
                                                                                                        isPrimaryParsed,
                                                                                                        pointerIdParsed,
                                                                                                        pointerTypeParsed
                                                                                                    )
                                                                                                } else {
                                                                                                    // From here outward, each else branch belongs to the
                                                                                                    // presence check it closes, innermost first. Each
                                                                                                    // one reports its key by name and then returns null
                                                                                                    // if throwIOFailure comes back.
                                                                                                    throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'pointerType'"))
                                                                                                    return null
                                                                                                }
                                                                                            } else {
                                                                                                throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'pointerId'"))
                                                                                                return null
                                                                                            }
                                                                                        } else {
                                                                                            throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'isPrimary'"))
                                                                                            return null
                                                                                        }
                                                                                    } else {
                                                                                        throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'userGenerated'"))
                                                                                        return null
                                                                                    }
                                                                                } else {
                                                                                    // target must be present even though its value may
                                                                                    // be null: a missing key fails here, whereas
                                                                                    // "target": null parses to a null target.
                                                                                    throwIOFailure(("JsonParser: Property missing when parsing PointerEngineEventData: 'target'"))
                                                                                    return null
                                                                                }
                                                                            } else {
                                                                                throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'screenY'"))
                                                                                return null
                                                                            }
                                                                        } else {
                                                                            throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'screenX'"))
                                                                            return null
                                                                        }
                                                                    } else {
                                                                        throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'relativeScreenY'"))
                                                                        return null
                                                                    }
                                                                } else {
                                                                    throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'relativeScreenX'"))
                                                                    return null
                                                                }
                                                            } else {
                                                                throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'relativeClientY'"))
                                                                return null
                                                            }
                                                        } else {
                                                            throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'relativeClientX'"))
                                                            return null
                                                        }
                                                    } else {
                                                        throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'readerDocumentEventState'"))
                                                        return null
                                                    }
                                                } else {
                                                    throwIOFailure(("JsonParser: Property missing when parsing PointerEngineEventData: 'pageY'"))
                                                    return null
                                                }
                                            } else {
                                                throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'pageX'"))
                                                return null
                                            }
                                        } else {
                                            throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'metaKey'"))
                                            return null
                                        }
                                    } else {
                                        // Likewise for mediaResource, the key is required but its
                                        // value may be JSON null.
                                        throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'mediaResource'"))
                                        return null
                                    }
                                } else {
                                    throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'ctrlKey'"))
                                    return null
                                }
                            } else {
                                throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'clientY'"))
                                return null
                            }
                        } else {
                            throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'clientX'"))
                            return null
                        }
                    } else {
                        throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'buttons'"))
                        return null
                    }
                } else {
                    throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'button'"))
                    return null
                }
            } else {
                // type is checked before every other required key, so an empty JSON object is
                // reported as missing 'type' rather than any later key.
                throwIOFailure(("JsonParser: " + "Property missing when parsing PointerEngineEventData: 'type'"))
                return null
            }
        }
    }
}
