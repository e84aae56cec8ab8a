/*
 * Describes one view annotation for CreateViewAnnotations by pairing its id with a
 * WebClientLocation, and converts it to and from JSON. serialize writes bare fields into an object
 * the caller has opened. parse picks the WebClientLocation subclass from the location's "type"
 * text.
 */
package com.telnetro.nativebridge.message.annotationlayer

import com.telnetro.nativebridge.message.common.WebClientLocation
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class ViewAnnotationDef(
  val viewAnnotationId: Int,
  val location: WebClientLocation
) {
  fun serialize(g: JsonGenerator) {
    g.writeFieldName("viewAnnotationId")
    g.writeNumber(viewAnnotationId)
    g.writeFieldName("location")
    g.writeStartObject()
    location.serialize(g)
    g.writeEndObject()
  }
  companion object {
    fun parse(node: ObjectNode): ViewAnnotationDef {
      val viewAnnotationId = node["viewAnnotationId"]?.asInt()
      if (viewAnnotationId == null) {
        throwIOFailure("JsonParser: Property missing when parsing ViewAnnotationDef: 'viewAnnotationId'")
      }
      val location = node["location"]
      if (location == null) {
        throwIOFailure("JsonParser: Property missing when parsing ViewAnnotationDef: 'location'")
      }

      return ViewAnnotationDef(
        viewAnnotationId,
        if (location !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing WebClientLocation. Actual: $location")
        } else when (location["type"]?.asText()) {
          "LOCATOR" -> WebClientLocation.Locator.parse(location)
          "NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(location)
          else -> throwIOFailure("JsonParser: Unknown subtype value when parsing WebClientLocation: '${location["type"]?.asText()}'")
        }
      )
    }
  }
}
