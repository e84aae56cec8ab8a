/*
 * Holds one forced page break rule, a break mode plus a native CSS selector, and converts it to
 * and from JSON with Jackson. serialize writes the mode through ForcedBreakMode's own serializer
 * and the selector as a string. parse reads both from an ObjectNode, delegating breakMode to
 * ForcedBreakMode.parse. When either property is absent, parse reports through
 * ErrorReporter.throwIOFailure and returns null.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter
import java.io.IOException
import java.util.Objects

data class CustomForcedPageBreakOptionsRuleDef(
  /**
   * Breaking mode, how the break should be applied relative to the matching elements
   */
  val breakMode: ForcedBreakMode,

  /**
   * Native CSS selector for element(s) in the content document that are the target of the break
   */
  val selector: String
) {
  /**
   * Writes field names and values only, with no object start or end, so the caller must already
   * have an object open on the generator.
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("breakMode")
    this.breakMode.serialize(generator)
    generator.writeFieldName("selector")
    generator.writeString(this.selector)
  }

  companion object {
    fun parse(node: ObjectNode): CustomForcedPageBreakOptionsRuleDef? {
      val breakModeNode: JsonNode? = node.get("breakMode")
      val breakMode: ForcedBreakMode
      if (breakModeNode != null) {
        breakMode = ForcedBreakMode.parse(breakModeNode)
      } else {
        // parse leaves at the first missing property, so a node lacking both fields reports only
        // 'breakMode' and never checks 'selector'.
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing CustomForcedPageBreakOptionsRuleDef: 'breakMode'")
        return null
      }
      val selectorNode: JsonNode? = node.get("selector")
      val selector: String
      if (selectorNode != null) {
        selector = selectorNode.asText()
      } else {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing CustomForcedPageBreakOptionsRuleDef: 'selector'")
        return null
      }
      return CustomForcedPageBreakOptionsRuleDef(breakMode, Objects.requireNonNull<String>(selector))
    }
  }
}
