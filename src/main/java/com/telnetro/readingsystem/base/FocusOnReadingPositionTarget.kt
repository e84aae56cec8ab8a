package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/**
 * Defines which node in the document to focus when focusing near a content location.
 *
 * @see FocusOnReadingPositionTargetOptions
 * @see FocusOnReadingPositionOptions
 * @property NEAREST_ELEMENT Focuses an element near the desired content location.
 * @property NEAREST_CHARACTER Focuses a character near the desired content location.
 * @property NEAREST_WORD Focuses a word near the desired content location.
 * @property NEAREST_SENTENCE Focuses a sentence near the desired content location.
 * @property NONE No focus target.
 */
public enum class FocusOnReadingPositionTarget(public val value: String) {
  /**
   * The string value is the JSON form used by parse and serialize, so renaming a constant keeps
   * the format only if its value stays the same.
   */
  NEAREST_ELEMENT("NEAREST_ELEMENT"),
  NEAREST_CHARACTER("NEAREST_CHARACTER"),
  NEAREST_WORD("NEAREST_WORD"),
  NEAREST_SENTENCE("NEAREST_SENTENCE"),
  NONE("NONE");

  public companion object {
    /**
     * Built once on first use; the lookup is keyed by the JSON string, not by the constant name.
     */
    private val valueMapper: Map<String, FocusOnReadingPositionTarget> by lazy {
      FocusOnReadingPositionTarget.values().associateBy(FocusOnReadingPositionTarget::value)
    }

    /**
     * An unknown string throws instead of falling back to NONE.
     */
    public fun parse(node: JsonNode): FocusOnReadingPositionTarget {
      return valueMapper[node.asText()]
        ?: return throwIOFailure("JsonParser: Unexpected enum value for FocusOnReadingPositionTarget: '${node}'")
    }
  }

  public fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }
}
