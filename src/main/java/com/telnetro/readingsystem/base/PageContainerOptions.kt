/*
 * Holds page-container options whose only member is the title options. parse and serialize nest
 * TitlePageContainerOptions as a JSON object under "titleOptions".
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

import unnamed.fail

data class PageContainerOptions(
  val titleOptions: TitlePageContainerOptions = TitlePageContainerOptions(),
) {
  companion object {
    fun parse(node: ObjectNode): PageContainerOptions {
      // An absent titleOptions falls back to the default options, but a present value that is not
      // an object, JSON null included, goes to fail.
      val titleOptions = node.get("titleOptions")?.let {
        if (it is ObjectNode) {it} else {fail(
          "JsonParser: Expected an object when parsing TitlePageContainerOptions. Actual: " + it
        )}.let {
          TitlePageContainerOptions.parse(it)
        }
      } ?: TitlePageContainerOptions()
      return PageContainerOptions(
        titleOptions
      )
    }
  }
  
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("titleOptions")
    generator.writeStartObject()
    titleOptions.serialize(generator)
    generator.writeEndObject()
  }
}
