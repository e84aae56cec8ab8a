/*
 * Holds optional settings for the widow, orphan and lone-widow break rules, plus an overall
 * fragmentation penalty, and converts them to and from JSON with Jackson. parse reads an
 * ObjectNode one field at a time and passes each nested rule object to
 * UnforcedTextBreakOptionsRule.parse. serialize writes the same field names back and wraps each
 * rule in its own object. Absent fields stay null on parse and are skipped on serialize, so a
 * parsed and reserialized value keeps the same set of keys.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

public data class UnforcedTextBreakOptions(

  /**
   * Options related to lone widow "not fragmented" rule.
   */
  public val loneWidowNotFragmented: UnforcedTextBreakOptionsRule? = null,

  /**
   * Options related to "orphans" rule.
   */
  public val orphans: UnforcedTextBreakOptionsRule? = null,

  /**
   * Text fragmentation penalty.
   */
  public val textFragmentationPenalty: Int? = null,

  /**
   * Options related to "widows" rule.
   */
  public val widows: UnforcedTextBreakOptionsRule? = null,
) {

  /**
   * Compares the four fields with ==, which treats two nulls as equal, so the result agrees with
   * hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is UnforcedTextBreakOptions) {
      return false
    }

    if (loneWidowNotFragmented != other.loneWidowNotFragmented) {
      return false
    }

    if (orphans != other.orphans) {
      return false
    }

    if (textFragmentationPenalty != other.textFragmentationPenalty) {
      return false
    }

    if (widows != other.widows) {
      return false
    }

    return true
  }

  override fun toString(): String {
    return "UnforcedTextBreakOptions(" +
      "loneWidowNotFragmented=${loneWidowNotFragmented}, " +
      "orphans=${orphans}, " +
      "textFragmentationPenalty=${textFragmentationPenalty}, " +
      "widows=${widows}" +
    ")"
  }

  /**
   * hashCode on a nullable value gives 0 for null, so an all-null instance hashes to 0. Each step
   * multiplies by 31 and adds the next field, in declaration order.
   */
  override fun hashCode(): Int {
    var result = loneWidowNotFragmented.hashCode()

    result = 31 * result + orphans.hashCode()
    result = 31 * result + textFragmentationPenalty.hashCode()
    result = 31 * result + widows.hashCode()

    return result
  }

  /**
   * Writes only the field entries, not the enclosing braces, so the caller must already have
   * opened an object. Each rule is placed between its own start-object and end-object calls,
   * around the rule's fields.
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    loneWidowNotFragmented?.let { value ->
      generator.writeFieldName("loneWidowNotFragmented")
      generator.writeStartObject()
      value.serialize(generator)
      generator.writeEndObject()
    }

    orphans?.let { value ->
      generator.writeFieldName("orphans")
      generator.writeStartObject()
      value.serialize(generator)
      generator.writeEndObject()
    }

    textFragmentationPenalty?.let { value ->
      generator.writeFieldName("textFragmentationPenalty")
      generator.writeNumber(value)
    }

    widows?.let { value ->
      generator.writeFieldName("widows")
      generator.writeStartObject()
      value.serialize(generator)
      generator.writeEndObject()
    }

    return
  }

  companion object {
    fun parse(node: ObjectNode): UnforcedTextBreakOptions? {
      // A key that is present but is not an object, including JSON null (a NullNode), goes to the
      // failure branch instead of becoming null.
      val loneWidowNotFragmented = node.get("loneWidowNotFragmented")?.let { node ->
        when (node) {
          is ObjectNode -> UnforcedTextBreakOptionsRule.parse(node)

          else -> {
            throwIOFailure("JsonParser: Expected an object when parsing UnforcedTextBreakOptionsRule. Actual: $node")
            return null
          }
        }
      }

      val orphans = node.get("orphans")?.let { node ->
        when (node) {
          is ObjectNode -> UnforcedTextBreakOptionsRule.parse(node)

          else -> {
            throwIOFailure("JsonParser: Expected an object when parsing UnforcedTextBreakOptionsRule. Actual: $node")
            return null
          }
        }
      }

      // Jackson's asInt converts instead of rejecting: the text "5" gives 5, while a non-numeric
      // value or JSON null gives 0.
      val textFragmentationPenalty = node.get("textFragmentationPenalty")?.asInt()

      val widows = node.get("widows")?.let { node ->
        when (node) {
          is ObjectNode -> UnforcedTextBreakOptionsRule.parse(node)

          else -> {
            throwIOFailure("JsonParser: Expected an object when parsing UnforcedTextBreakOptionsRule. Actual: $node")
            return null
          }
        }
      }

      return UnforcedTextBreakOptions(
        loneWidowNotFragmented = loneWidowNotFragmented,
        orphans = orphans,
        textFragmentationPenalty = textFragmentationPenalty,
        widows = widows,
      )
    }
  }
}
