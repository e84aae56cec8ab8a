package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Options controlling what to focus when setting a reading position.
 *
 * @property focusOnPageContainer Whether to focus on the page container, i.e. the wrapper around all document content.
 * @property focusOnPageBodyElement Whether to focus on the `<body>` element inside the `<html>` element.
 * @property focusNearContentLocation Whether to focus near the content location of the reading position.
 * @property focusTargetOptions Options for fine tuning which node is focused when focusing near the content location.
 */
public data class FocusOnReadingPositionOptions(
  val focusOnPageContainer: Boolean = false,

  val focusOnPageBodyElement: Boolean = false,

  val focusNearContentLocation: Boolean = false,

  val focusTargetOptions: FocusOnReadingPositionTargetOptions =
    FocusOnReadingPositionTargetOptions(),
) {

  public companion object {
    /**
     * Missing flags default to false and a missing focusTargetOptions to default target options,
     * so an empty object parses to the same value as the no-argument constructor.
     */
    public fun parse(node: ObjectNode): FocusOnReadingPositionOptions {
      return FocusOnReadingPositionOptions(
        focusOnPageContainer = node.get("focusOnPageContainer")?.asBoolean() ?: false,
        focusOnPageBodyElement = node.get("focusOnPageBodyElement")?.asBoolean() ?: false,
        focusNearContentLocation = node.get("focusNearContentLocation")?.asBoolean() ?: false,
        focusTargetOptions = node.get("focusTargetOptions")?.let {
          // An explicit JSON null arrives as a node, not as Kotlin null, so it fails this check
          // instead of falling back to the default.
          if (it !is com.fasterxml.jackson.databind.node.ObjectNode) return throwIOFailure("JsonParser: Expected an object when parsing FocusOnReadingPositionTargetOptions. Actual: ${it}")
          FocusOnReadingPositionTargetOptions.parse(it)
        } ?: FocusOnReadingPositionTargetOptions(),
      )
    }
  }

  /**
   * Writes fields only, so the caller must open and close the enclosing object. The nested object
   * is wrapped here because its serialize writes bare fields.
   */
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("focusOnPageContainer")
    generator.writeBoolean(focusOnPageContainer)

    generator.writeFieldName("focusOnPageBodyElement")
    generator.writeBoolean(focusOnPageBodyElement)

    generator.writeFieldName("focusNearContentLocation")
    generator.writeBoolean(focusNearContentLocation)

    generator.writeFieldName("focusTargetOptions")
    generator.writeStartObject()

    this.focusTargetOptions.serialize(generator)

    generator.writeEndObject()
  }
}
