/*
 * Holds one stop that pairs a whitespace ratio with a penalty. Both are required, and the stop
 * converts to and from a JSON object's fields. parse reports a missing key through throwIOFailure
 * and otherwise builds the stop, while serialize writes both fields without surrounding braces.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

public data class VerticalWhiteSpacePenaltyStop(

  public val penalty: Int,

  public val whitespaceRatio: Double,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is VerticalWhiteSpacePenaltyStop) {
      return false
    }

    if (penalty != other.penalty) {
      return false
    }

    // Double.compare treats NaN as equal to NaN and treats 0.0 as different from -0.0. This
    // matches Double.hashCode, so equal stops hash the same.
    if (java.lang.Double.compare(whitespaceRatio, other.whitespaceRatio) != 0) {
      return false
    }

    return true
  }

  override fun toString(): String {
    return "VerticalWhiteSpacePenaltyStop(" +
      "penalty=${penalty}, " +
      "whitespaceRatio=${whitespaceRatio}" +
    ")"
  }

  override fun hashCode(): Int {
    var result = penalty.hashCode()

    result = 31 * result + whitespaceRatio.hashCode()

    return result
  }

  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("penalty")
    generator.writeNumber(penalty)

    generator.writeFieldName("whitespaceRatio")
    generator.writeNumber(whitespaceRatio)

    return
  }

  companion object {
    fun parse(node: ObjectNode): VerticalWhiteSpacePenaltyStop? {
      // Only an absent key counts as missing. A present value that is not numeric becomes 0
      // through asInt.
      val penalty = node.get("penalty")?.asInt() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing VerticalWhiteSpacePenaltyStop: 'penalty'")
        return null
      }

      // asDouble likewise turns a present value that is not numeric into 0.0.
      val whitespaceRatio = node.get("whitespaceRatio")?.asDouble() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing VerticalWhiteSpacePenaltyStop: 'whitespaceRatio'")
        return null
      }

      return VerticalWhiteSpacePenaltyStop(
        penalty = penalty,
        whitespaceRatio = whitespaceRatio,
      )
    }
  }
}
