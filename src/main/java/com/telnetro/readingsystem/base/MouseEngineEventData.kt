package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

/**
 *  Engine event data for mouse events
 *
 *  @property button Which mouse button was pressed.
 *  @property buttons Which combination of mouse buttons was pressed.
 *  @property clientX X-coordinate relative to the internal browser's viewport (not accounting for page scrolling).
 *  @property clientY Y-coordinate relative to the internal browser's viewport (not accounting for page scrolling).
 *  @property ctrlKey If the ctrl-key was pressed.
 *  @property mediaResource If the activated media is a media resource, this contains extra information.
 *  @property metaKey If the meta-key was pressed.
 *  @property pageX X-coordinate in the internal browser's scrolling page (accounting for page scrolling).
 *  @property pageY Y-coordinate in the internal browser's scrolling page (accounting for page scrolling).
 *  @property readerDocumentEventState Extra information about the reader document the event occurred in.
 *  @property relativeClientX X-coordinate relative to the reader document's viewport (not accounting for page scrolling).
 *  @property relativeClientY Y-coordinate relative to the reader document's viewport (not accounting for page scrolling).
 *  @property relativeScreenX X-coordinate relative to the reader document's screen (not accounting for page scrolling).
 *  @property relativeScreenY Y-coordinate relative to the reader document's screen (not accounting for page scrolling).
 *  @property screenX X-coordinate on the physical screen of the device.
 *  @property screenY Y-coordinate on the physical screen of the device.
 *  @property target Information about the target that was clicked, if available.
 *  @property userGenerated If the event was triggered by the user.
 */
open class MouseEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.MOUSE_ENGINE_EVENT,
    type: EngineEventDataType,
    val button: Int,
    val buttons: Int,
    val clientX: Double,
    val clientY: Double,
    val ctrlKey: Boolean,
    val mediaResource: EngineEventMediaResourceData?,
    val metaKey: Boolean,
    val pageX: Double,
    val pageY: Double,
    val readerDocumentEventState: ReaderDocumentEventState,
    val relativeClientX: Double,
    val relativeClientY: Double,
    val relativeScreenX: Double,
    val relativeScreenY: Double,
    val screenX: Double,
    val screenY: Double,
    val target: EngineEventTargetData?,
    val userGenerated: Boolean
) : ReaderViewEngineEventData(
    objectType = objectType,
    type = type
) {
    /**
     * Writes only the fields, with no enclosing braces; the caller opens and closes the object.
     * Calling the base first puts its fields before the mouse fields.
     */
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)

        generator.writeFieldName("button")
        generator.writeNumber(button)

        generator.writeFieldName("buttons")
        generator.writeNumber(buttons)

        generator.writeFieldName("clientX")
        generator.writeNumber(clientX)

        generator.writeFieldName("clientY")
        generator.writeNumber(clientY)

        generator.writeFieldName("ctrlKey")
        generator.writeBoolean(ctrlKey)

        
        // A null is written as an explicit JSON null rather than left out, because parse rejects a
        // missing 'mediaResource'. Leaving it out would stop the output from parsing back.
        if (mediaResource != null) {
            generator.writeFieldName("mediaResource")
            // The nested serialize writes only fields, so the braces are added here.
            generator.writeStartObject()
            mediaResource.serialize(generator)
            generator.writeEndObject()
        
        } else {
            generator.writeNullField("mediaResource")
        }

        generator.writeFieldName("metaKey")
        generator.writeBoolean(metaKey)

        generator.writeFieldName("pageX")
        generator.writeNumber(pageX)

        generator.writeFieldName("pageY")
        generator.writeNumber(pageY)

        // This value gets no start/end object here, so its own serialize must write a complete
        // JSON value after the field name.
        generator.writeFieldName("readerDocumentEventState")
        readerDocumentEventState.serialize(generator)

        generator.writeFieldName("relativeClientX")
        generator.writeNumber(relativeClientX)

        generator.writeFieldName("relativeClientY")
        generator.writeNumber(relativeClientY)

        generator.writeFieldName("relativeScreenX")
        generator.writeNumber(relativeScreenX)

        generator.writeFieldName("relativeScreenY")
        generator.writeNumber(relativeScreenY)

        generator.writeFieldName("screenX")
        generator.writeNumber(screenX)

        generator.writeFieldName("screenY")
        generator.writeNumber(screenY)

        
        // Same rule as mediaResource: parse needs 'target' present, so null is written explicitly.
        if (target != null) {
            generator.writeFieldName("target")
            generator.writeStartObject()
            target.serialize(generator)
            generator.writeEndObject()
        
        } else {
            generator.writeNullField("target")
        }

        generator.writeFieldName("userGenerated")
        generator.writeBoolean(userGenerated)
    }
    companion object {
        /**
         * Every failure calls throwIOFailure and then returns null, so callers must handle null if
         * throwIOFailure returns. Properties are read by name, so their order in the JSON does not
         * matter.
         */
        fun parse(node: ObjectNode): MouseEngineEventData? {
            // If the property is absent, or its parse yields null, the object type falls back to
            // MOUSE_ENGINE_EVENT.
            val objectType = node.get("objectType")?.let { typeData ->
                EngineEventDataObjectType.parse(typeData)
            } ?: EngineEventDataObjectType.MOUSE_ENGINE_EVENT

            // If the property exists but EngineEventDataType.parse yields null, this branch also
            // runs. The value is then reported as missing, in addition to whatever parse reported.
            val type = node.get("type")?.let { typeData ->
                EngineEventDataType.parse(typeData)
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'type'")
                return null
            }

            // Only an absent property is an error here. asInt never yields null, so a JSON null or
            // a non-numeric value becomes 0 (for example "abc" gives 0). The asDouble and
            // asBoolean reads below likewise give 0.0 and false.
            val button = node.get("button")?.let {
            
                it.asInt()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'button'")
                return null
            }

            val buttons = node.get("buttons")?.let {
            
                it.asInt()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'buttons'")
                return null
            }

            val clientX = node.get("clientX")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'clientX'")
                return null
            }

            val clientY = node.get("clientY")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'clientY'")
                return null
            }

            val ctrlKey = node.get("ctrlKey")?.let {
            
                it.asBoolean()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'ctrlKey'")
                return null
            }

            // An explicit JSON null is allowed; only a missing property is an error
            val mediaResourceNode = node.get("mediaResource") ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'mediaResource'")
                return null
            }
            // A JSON null keeps the field null. Any other non-object value, such as a number, is
            // rejected.
            val mediaResource = if (mediaResourceNode.isNull())
                null
            else {
                if (mediaResourceNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EngineEventMediaResourceData. Actual: $mediaResourceNode")
                    return null
                }
                EngineEventMediaResourceData.parse(mediaResourceNode)
            }

            val metaKey = node.get("metaKey")?.let {
            
                it.asBoolean()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'metaKey'")
                return null
            }

            val pageX = node.get("pageX")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'pageX'")
                return null
            }

            val pageY = node.get("pageY")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'pageY'")
                return null
            }

            // A null result from ReaderDocumentEventState.parse is reported as a missing property
            // too.
            val readerDocumentEventState = node.get("readerDocumentEventState")?.let { typeData ->
                ReaderDocumentEventState.parse(typeData)
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'readerDocumentEventState'")
                return null
            }

            val relativeClientX = node.get("relativeClientX")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'relativeClientX'")
                return null
            }

            val relativeClientY = node.get("relativeClientY")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'relativeClientY'")
                return null
            }

            val relativeScreenX = node.get("relativeScreenX")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'relativeScreenX'")
                return null
            }

            val relativeScreenY = node.get("relativeScreenY")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'relativeScreenY'")
                return null
            }

            val screenX = node.get("screenX")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'screenX'")
                return null
            }

            val screenY = node.get("screenY")?.let {
            
                it.asDouble()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'screenY'")
                return null
            }

            // An explicit JSON null is allowed; only a missing property is an error
            val targetNode = node.get("target") ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'target'")
                return null
            }
            val target = if (targetNode.isNull())
                null
            else {
                if (targetNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EngineEventTargetData. Actual: $targetNode")
                    return null
                }

                // The subtype is chosen by the target's own objectType
                val targetDataObjectType = targetNode.get("objectType")?.asText() ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetData: 'objectType'")
                    return null
                }
                // Each known objectType picks its parser, and both results are used as the target.
                // An unrecognised value fails instead of falling back to the base type.
                when (targetDataObjectType) {
                    "ENGINE_EVENT_TARGET" -> EngineEventTargetData.parse(targetNode)
                    "SYNC_MEDIA_SEGMENT_TARGET" -> SyncMediaSegmentTargetData.parse(targetNode)
                    else -> {
                        throwIOFailure("JsonParser: Unknown subtype value when parsing EngineEventTargetData: '$targetDataObjectType'")
                        return null
                    }
                }
            }

            val userGenerated = node.get("userGenerated")?.let {
            
                it.asBoolean()
            } ?: run {
                throwIOFailure("JsonParser: Property missing when parsing MouseEngineEventData: 'userGenerated'")
                return null
            }

            // The parsed objectType is passed on as read, so it can differ from this class's
            // default.
            return MouseEngineEventData(
            
                objectType = objectType,
            
                type = type,
            

                button = button,
                buttons = buttons,
                clientX = clientX,
                clientY = clientY,
                ctrlKey = ctrlKey,
                mediaResource = mediaResource,
                metaKey = metaKey,
                pageX = pageX,
                pageY = pageY,
                readerDocumentEventState = readerDocumentEventState,
                relativeClientX = relativeClientX,
                relativeClientY = relativeClientY,
                relativeScreenX = relativeScreenX,
                relativeScreenY = relativeScreenY,
                screenX = screenX,
                screenY = screenY,
                target = target,
                userGenerated = userGenerated
            )
        }
    }
}
