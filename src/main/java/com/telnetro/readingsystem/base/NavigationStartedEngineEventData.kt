/*
 * Reads and writes a navigation-started engine event as Jackson JSON on top of
 * ReaderViewEngineEventData. parse pulls three values out of an ObjectNode and builds the object:
 * two flags and a NavigationAction. serialize writes the base-class fields and then the same three
 * property names, so its output fed back to parse gives the same values.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

import unnamed.fail

class NavigationStartedEngineEventData(
  objectType: EngineEventDataObjectType = EngineEventDataObjectType.NAVIGATION_STARTED_ENGINE_EVENT,
  type: EngineEventDataType,
  val dueToRenderingConfigChanged: Boolean,
  val navigationAction: NavigationAction,
  val replacedOngoingNavigation: Boolean,
) : ReaderViewEngineEventData(objectType, type) {
  companion object {
    /**
     * Only objectType has a default when it is absent; any other missing property goes to fail,
     * which is given the property's name. The two booleans use asBoolean, so a present value that
     * is not a boolean, such as JSON null, reads as false.
     */
    fun parse(node: ObjectNode): NavigationStartedEngineEventData {
      val objectType = node.get("objectType")?.let {
        EngineEventDataObjectType.parse(it)
      } ?: EngineEventDataObjectType.NAVIGATION_STARTED_ENGINE_EVENT
      val type = node.get("type")?.let {
        EngineEventDataType.parse(it)
      } ?: fail("JsonParser: Property missing when parsing NavigationStartedEngineEventData: 'type'")
      val dueToRenderingConfigChanged = node.get("dueToRenderingConfigChanged")?.let {
        it.asBoolean()
      } ?: fail("JsonParser: Property missing when parsing NavigationStartedEngineEventData: 'dueToRenderingConfigChanged'")
      val navigationAction = node.get("navigationAction")?.let {
        NavigationAction.parse(it)
      } ?: fail("JsonParser: Property missing when parsing NavigationStartedEngineEventData: 'navigationAction'")
      val replacedOngoingNavigation = node.get("replacedOngoingNavigation")?.let {
        it.asBoolean()
      } ?: fail("JsonParser: Property missing when parsing NavigationStartedEngineEventData: 'replacedOngoingNavigation'")
      return NavigationStartedEngineEventData(
        objectType,
        type,
        dueToRenderingConfigChanged,
        navigationAction,
        replacedOngoingNavigation
      )
    }
  }
  
  @Throws(IOException::class)
  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator);
    generator.writeFieldName("dueToRenderingConfigChanged")
    generator.writeBoolean(dueToRenderingConfigChanged)
    generator.writeFieldName("navigationAction")
    // Unlike the nested objects in the sibling event classes, this value gets no braces here, so
    // NavigationAction.serialize must write a complete JSON value after the field name.
    navigationAction.serialize(generator)
    generator.writeFieldName("replacedOngoingNavigation")
    generator.writeBoolean(replacedOngoingNavigation)
  }
}
