package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Options for fine tuning which node is focused when focusing near a content location.
 *
 * @property target The target for the focus position.
 */
public data class FocusOnReadingPositionTargetOptions  @JvmOverloads constructor(
  val target: FocusOnReadingPositionTarget = FocusOnReadingPositionTarget.NONE,
) {

  public companion object {
    /**
     * A missing target becomes NONE, the same as the constructor default.
     */
    public fun parse(node: ObjectNode): FocusOnReadingPositionTargetOptions {
      return FocusOnReadingPositionTargetOptions(
        target = node.get("target")?.let { FocusOnReadingPositionTarget.parse(it) } ?: FocusOnReadingPositionTarget.NONE,
      )
    }
  }

  /**
   * Writes a bare field with no object wrapper, so the caller supplies the enclosing braces.
   */
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("target")
    this.target.serialize(generator)
  }
}
