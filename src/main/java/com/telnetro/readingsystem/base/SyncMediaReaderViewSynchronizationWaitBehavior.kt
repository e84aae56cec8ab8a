/*
 * Defines the three wait behaviors for reader view synchronization and converts each to and from
 * its JSON string. serialize writes value, and parse looks the node's text up in a map from value
 * to constant that is built once, on first use.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import unnamed.ErrorReporter

/**
 * Controls when the reader view synchronization waits.
 */
public enum class SyncMediaReaderViewSynchronizationWaitBehavior(public val value:String)
{
    WAIT_OUTSIDE_ADJACENT("WAIT_OUTSIDE_ADJACENT"),
    WAIT_OUTSIDE_VISIBLE("WAIT_OUTSIDE_VISIBLE"),
    DONT_WAIT("DONT_WAIT");
    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    public companion object {
        public fun parse(node:JsonNode): SyncMediaReaderViewSynchronizationWaitBehavior? {
            // asText turns a non-text node into its textual form, so a number 5 becomes "5",
            // matches no key and is reported before null is returned.
            return valueMapper[node.asText()] ?: run {
                ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for SyncMediaReaderViewSynchronizationWaitBehavior: '${node}'")
                return null
            }
        }
        private val valueMapper by lazy {
            val map = HashMap<String, SyncMediaReaderViewSynchronizationWaitBehavior>()
            values().forEach {
                map[it.value] = it
            }
            map
        }
    }
}
