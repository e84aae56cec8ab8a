/*
 * Carries the old and new gesture types of a reader-view engine event and converts it to and from
 * JSON with Jackson. serialize appends both gesture fields after the base class's fields and
 * writes an explicit null for an absent type, so both keys are always written. parse reads the
 * same shape back: a missing objectType takes the default, while type and both gesture keys must
 * be present, although the gesture keys may hold JSON null.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Engine event data sent when the active [ReaderViewGestureType] changes.
 *
 * Properties:
 * - `newGestureType`: The new active [ReaderViewGestureType], or null.
 * - `oldGestureType`: The previously active [ReaderViewGestureType], or null.
 */
public class ActiveGestureTypeChangedEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT, type: EngineEventDataType,
    public val newGestureType: ReaderViewGestureType?,
    public val oldGestureType: ReaderViewGestureType?,
) : ReaderViewEngineEventData(objectType, type) {
    /**
     * Writing an explicit null instead of skipping the key matters because parse throws when
     * either gesture key is missing.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        if (this.newGestureType != null) {
            generator.writeFieldName("newGestureType")
            this.newGestureType.serialize(generator)
        } else {
            generator.writeNullField("newGestureType")
        }
        if (this.oldGestureType != null) {
            generator.writeFieldName("oldGestureType")
            this.oldGestureType.serialize(generator)
        } else {
            generator.writeNullField("oldGestureType")
        }
    }

    internal companion object {
        public fun parse(node: ObjectNode): ActiveGestureTypeChangedEngineEventData? {
            // The fallback equals the constructor default, whereas a missing type throws
            // IOException.
            val objectType = (node.get("objectType")?.let { inner -> EngineEventDataObjectType.parse(inner) } ?: EngineEventDataObjectType.ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT)
            val type = (node.get("type")?.let { inner -> EngineEventDataType.parse(inner) } ?: throw IOException("JsonParser: Property missing when parsing ActiveGestureTypeChangedEngineEventData: 'type'"))
            // A missing key throws, but a key holding JSON null yields null; for example
            // newGestureType: null parses to a null type, while omitting newGestureType fails.
            val newGestureType = (node.get("newGestureType") ?: throw IOException("JsonParser: Property missing when parsing ActiveGestureTypeChangedEngineEventData: 'newGestureType'")).let { inner -> if (inner.isNull) null else { ReaderViewGestureType.parse(inner)} }
            val oldGestureType = (node.get("oldGestureType") ?: throw IOException("JsonParser: Property missing when parsing ActiveGestureTypeChangedEngineEventData: 'oldGestureType'")).let { inner -> if (inner.isNull) null else { ReaderViewGestureType.parse(inner)} }
            return ActiveGestureTypeChangedEngineEventData(objectType = objectType, type = type, newGestureType = newGestureType, oldGestureType = oldGestureType)
        }
    }
}
