/*
 * Holds one break rule's minimum line count, a flag for whether that minimum comes from CSS, and a
 * penalty, all optional. It maps these to and from the fields of a JSON object. serialize writes
 * only the non-null fields, without enclosing braces, and parse reads each field that is present.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

public data class UnforcedTextBreakOptionsRule(

  public val minLines: Int? = null,

  public val minLinesFromCss: Boolean? = null,

  public val penalty: Int? = null,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is UnforcedTextBreakOptionsRule) {
      return false
    }

    if (minLines != other.minLines) {
      return false
    }

    if (minLinesFromCss != other.minLinesFromCss) {
      return false
    }

    if (penalty != other.penalty) {
      return false
    }

    return true
  }

  override fun toString(): String {
    return "UnforcedTextBreakOptionsRule(" +
      "minLines=${minLines}, " +
      "minLinesFromCss=${minLinesFromCss}, " +
      "penalty=${penalty}" +
    ")"
  }

  /**
   * Nulls hash as 0, so a rule with only penalty = 3 hashes to 3: 0, then 31*0+0 = 0, then 31*0+3
   * = 3.
   */
  override fun hashCode(): Int {
    var result = minLines.hashCode()

    result = 31 * result + minLinesFromCss.hashCode()
    result = 31 * result + penalty.hashCode()

    return result
  }

  /**
   * Emits only the field entries. The caller writes the surrounding object, as
   * UnforcedTextBreakOptions does.
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    minLines?.let { value ->
      generator.writeFieldName("minLines")
      generator.writeNumber(value)
    }

    minLinesFromCss?.let { value ->
      generator.writeFieldName("minLinesFromCss")
      generator.writeBoolean(value)
    }

    penalty?.let { value ->
      generator.writeFieldName("penalty")
      generator.writeNumber(value)
    }

    return
  }

  companion object {
    fun parse(node: ObjectNode): UnforcedTextBreakOptionsRule? {
      val minLines = node.get("minLines")?.asInt()

      // asBoolean gives true for JSON true, the text "true" or a non-zero number, and false for
      // anything else, so a malformed value does not fail here.
      val minLinesFromCss = node.get("minLinesFromCss")?.asBoolean()

      val penalty = node.get("penalty")?.asInt()

      return UnforcedTextBreakOptionsRule(
        minLines = minLines,
        minLinesFromCss = minLinesFromCss,
        penalty = penalty,
      )
    }
  }
}
