/*
 * Converts a set of nine keyboard modifier flags to and from JSON with Jackson. serialize writes
 * each flag as a field and value pair into an object the caller has already opened. parse reads
 * the same nine names back from an ObjectNode, so the names in both methods must stay in step for
 * a round trip to work. parse stops at the first absent property, reports it through
 * throwIOFailure and yields null.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public data class KeyboardModifierStates(
  public val alt: Boolean,
  public val altGraph: Boolean,
  public val capsLock: Boolean,
  public val control: Boolean,
  public val meta: Boolean,
  public val numLock: Boolean,
  public val os: Boolean,
  public val scrollLock: Boolean,
  public val shift: Boolean,
) {
  /**
   * Writes only field names and values, never the enclosing braces, so the generator must already
   * be inside an open object, and the caller must close it afterwards.
   */
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("alt")
    generator.writeBoolean(this.alt)
    generator.writeFieldName("altGraph")
    generator.writeBoolean(this.altGraph)
    generator.writeFieldName("capsLock")
    generator.writeBoolean(this.capsLock)
    generator.writeFieldName("control")
    generator.writeBoolean(this.control)
    generator.writeFieldName("meta")
    generator.writeBoolean(this.meta)
    generator.writeFieldName("numLock")
    generator.writeBoolean(this.numLock)
    generator.writeFieldName("os")
    generator.writeBoolean(this.os)
    generator.writeFieldName("scrollLock")
    generator.writeBoolean(this.scrollLock)
    generator.writeFieldName("shift")
    generator.writeBoolean(this.shift)
  }

  public companion object {
    /**
     * Each lookup uses node.get, which is null only when the property is absent. A present value
     * is coerced by asBoolean, so a JSON null or the text "false" gives false and a nonzero number
     * gives true; none of these counts as missing.
     */
    public fun parse(node: ObjectNode): KeyboardModifierStates? {
      val alt: Boolean = node.get("alt")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'alt'")
        return null
      }
      val altGraph: Boolean = node.get("altGraph")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'altGraph'")
        return null
      }
      val capsLock: Boolean = node.get("capsLock")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'capsLock'")
        return null
      }
      val control: Boolean = node.get("control")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'control'")
        return null
      }
      val meta: Boolean = node.get("meta")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'meta'")
        return null
      }
      val numLock: Boolean = node.get("numLock")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'numLock'")
        return null
      }
      val os: Boolean = node.get("os")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'os'")
        return null
      }
      val scrollLock: Boolean = node.get("scrollLock")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'scrollLock'")
        return null
      }
      val shift: Boolean = node.get("shift")?.asBoolean() ?: run {
        throwIOFailure("JsonParser: Property missing when parsing KeyboardModifierStates: 'shift'")
        return null
      }

      // Reached only when all nine properties were found; any extra properties in the node are
      // ignored.
      return KeyboardModifierStates(
        alt = alt,
        altGraph = altGraph,
        capsLock = capsLock,
        control = control,
        meta = meta,
        numLock = numLock,
        os = os,
        scrollLock = scrollLock,
        shift = shift,
      )
    }
  }
}
