package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import unnamed.throwIOFailure

enum class SyncMediaRangeSeekBehavior(val value: String) {
  ALWAYS_REMOVE_RANGE("ALWAYS_REMOVE_RANGE"), // Always remove the range when seeking.
  REMOVE_IF_OUTSIDE_RANGE("REMOVE_IF_OUTSIDE_RANGE"), // Remove the range if the seek position is outside the range.
  CLAMP_TO_RANGE("CLAMP_TO_RANGE"); // Clamp the seek position to the range.

  fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }


  companion object {
    /**
     * Keyed by each constant's value, which is the same string serialize writes.
     */
    private val valueMapper: Map<String, SyncMediaRangeSeekBehavior> by lazy {
      HashMap<String, SyncMediaRangeSeekBehavior>().apply {
        SyncMediaRangeSeekBehavior.values().forEach { this[it.value] = it }
      }
    }


    /**
     * A JSON null, or any text that does not match exactly (for example "clamp_to_range"), is
     * passed to throwIOFailure.
     */
    fun parse(node: JsonNode): SyncMediaRangeSeekBehavior? =
      this.valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for SyncMediaRangeSeekBehavior: '$node'")
  }

}
