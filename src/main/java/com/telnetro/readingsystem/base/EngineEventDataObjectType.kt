/*
 * Lists the objectType strings that tag engine event JSON and maps them to and from their string
 * form. Each constant's value equals its name, so serialize writes the constant name as a JSON
 * string. parse looks that string up in a map built once, on first use, from values().
 * ENGINE_EVENT is the default objectType used by EngineEventData.
 */
package com.telnetro.readingsystem.base

import unnamed.ErrorReporter

public enum class EngineEventDataObjectType(public val value: String) {
    ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT("ACTIVE_GESTURE_TYPE_CHANGED_ENGINE_EVENT"),
    CONTENT_POSITION_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT("CONTENT_POSITION_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT"),
    ENGINE_EVENT("ENGINE_EVENT"),
    KEYBOARD_ENGINE_EVENT("KEYBOARD_ENGINE_EVENT"),
    LICENSE_ENGINE_EVENT("LICENSE_ENGINE_EVENT"),
    MOUSE_ENGINE_EVENT("MOUSE_ENGINE_EVENT"),
    NAVIGATION_ENDED_ENGINE_EVENT("NAVIGATION_ENDED_ENGINE_EVENT"),
    NAVIGATION_INTENT_ENGINE_EVENT("NAVIGATION_INTENT_ENGINE_EVENT"),
    NAVIGATION_STARTED_ENGINE_EVENT("NAVIGATION_STARTED_ENGINE_EVENT"),
    PAGE_PROGRESSION_TIMELINE_RECALCULATING_ENGINE_EVENT("PAGE_PROGRESSION_TIMELINE_RECALCULATING_ENGINE_EVENT"),
    PAGE_PROGRESSION_TIMELINE_ENGINE_EVENT("PAGE_PROGRESSION_TIMELINE_ENGINE_EVENT"),
    POINTER_ENGINE_EVENT("POINTER_ENGINE_EVENT"),
    PUBLICATION_MEDIA_ELEMENT_ENGINE_EVENT("PUBLICATION_MEDIA_ELEMENT_ENGINE_EVENT"),
    PUBLICATION_STORAGE_CHANGED_ENGINE_EVENT("PUBLICATION_STORAGE_CHANGED_ENGINE_EVENT"),
    READER_VIEW_ENGINE_EVENT("READER_VIEW_ENGINE_EVENT"),
    READER_VIEW_TRANSFORM_ENGINE_EVENT("READER_VIEW_TRANSFORM_ENGINE_EVENT"),
    RENDERER_SCROLL_ENGINE_EVENT("RENDERER_SCROLL_ENGINE_EVENT"),
    SELECTION_CHANGED_ENGINE_EVENT("SELECTION_CHANGED_ENGINE_EVENT"),
    SWIPE_NAVIGATION_GESTURE_PROGRESS_ENGINE_EVENT("SWIPE_NAVIGATION_GESTURE_PROGRESS_ENGINE_EVENT"),
    SYNC_MEDIA_ERROR_ENGINE_EVENT("SYNC_MEDIA_ERROR_ENGINE_EVENT"),
    SYNC_MEDIA_ENGINE_EVENT("SYNC_MEDIA_ENGINE_EVENT"),
    SYNC_MEDIA_RANGE_ENGINE_EVENT("SYNC_MEDIA_RANGE_ENGINE_EVENT"),
    SYNC_MEDIA_SEGMENT_ACTIVE_ENGINE_EVENT("SYNC_MEDIA_SEGMENT_ACTIVE_ENGINE_EVENT"),
    SYNC_MEDIA_SEGMENT_DURATION_CHANGED_EVENT("SYNC_MEDIA_SEGMENT_DURATION_CHANGED_EVENT"),
    SYNC_MEDIA_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT("SYNC_MEDIA_TIMELINE_CREATE_PROGRESS_ENGINE_EVENT"),
    SYNC_MEDIA_VIEW_SYNCHRONIZATION_STATE_CHANGED_ENGINE_EVENT("SYNC_MEDIA_VIEW_SYNCHRONIZATION_STATE_CHANGED_ENGINE_EVENT"),
    SYNC_MEDIA_WAITING_ENGINE_EVENT("SYNC_MEDIA_WAITING_ENGINE_EVENT");

    /**
     * Writes only a string value, so the caller must have written the field name first, as
     * EngineEventData.serialize does.
     */
    public fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator) {
        generator.writeString(value)
    }

    public companion object {
        /**
         * Built lazily on the first parse, so adding a constant needs no change here. A duplicate
         * value string would make the later constant overwrite the earlier one in the map.
         */
        private val valueMapper: Map<String, EngineEventDataObjectType> by lazy {
            val mapper = HashMap<String, EngineEventDataObjectType>()
            for (enumValue in EngineEventDataObjectType.values()) {
                mapper[enumValue.value] = enumValue
            }
            mapper
        }

        /**
         * Returns null for an unknown string after reporting it through ErrorReporter.throwIOFailure.
         * EngineEventData.parse applies !! to this result, so an unknown objectType throws there
         * rather than yielding null.
         */
        public fun parse(node: com.fasterxml.jackson.databind.JsonNode): EngineEventDataObjectType? {
            // asText turns a non-text node into its text form, so a number or boolean node yields
            // a string that misses the map. For example, a node holding 5 becomes "5" and falls
            // through to the report below.
            val parsedValue = valueMapper[node.asText()]
            if (parsedValue != null) {
                return parsedValue
            }

            // $node in the message uses the node's JSON text, so a text node appears with its
            // quotes inside the single quotes.
            ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for EngineEventDataObjectType: '$node'")
            return null
        }
    }
}
