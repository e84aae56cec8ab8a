package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import unnamed.throwIOFailure

/**
 *  Enum for the different types of navigation actions which can trigger a navigation ended event.
 *
 *  ## Possible Values
 *  - `NEXT_CONTENT_RANGE` The navigation action is "move to next content range"
 *  - `PREVIOUS_CONTENT_RANGE` The navigation action is "move to previous content range"
 *  - `NEXT_RENDERABLE_PAGE` The navigation action is "move to next renderable page"
 *  - `PREVIOUS_RENDERABLE_PAGE` The navigation action is "move to previous renderable page"
 *  - `CURRENT` The navigation action is "move to the current location (e.g. if window is resized) and repaginate"
 *  - `GOTO` A navigation caused by the `goto` function
 */
enum class NavigationAction(val value: String) {
    /**
     * These strings are the JSON form used by serialize and parse. Changing one breaks reading of
     * data written with the old string, while renaming a constant alone does not.
     */
    NEXT_CONTENT_RANGE("NEXT_CONTENT_RANGE"),
    PREVIOUS_CONTENT_RANGE("PREVIOUS_CONTENT_RANGE"),
    NEXT_RENDERABLE_PAGE("NEXT_RENDERABLE_PAGE"),
    PREVIOUS_RENDERABLE_PAGE("PREVIOUS_RENDERABLE_PAGE"),
    CURRENT("CURRENT"),
    GOTO("GOTO")
    ;

    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(value);
    }

    companion object {
        /**
         * Built once, on the first parse. It maps each wire string to its constant.
         */
        private val valueMapper by lazy {
            val mapping = HashMap<String, NavigationAction>()
            for (value in NavigationAction.values()) {
                mapping.put(value.value, value)
            }
            mapping
        }
        /**
         * asText turns non-text nodes into text, so the number 3 becomes "3" and fails the lookup.
         * An unknown value is reported, then null is returned.
         */
        fun parse(node: JsonNode): NavigationAction? = valueMapper[node.asText()] ?: run() {
            throwIOFailure("JsonParser: Unexpected enum value for NavigationAction: '$node'")
            null
        }
    }
}
