package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.CollectionSizes
import java.io.IOException

data class EpubContentBlockOptions(
  /**
   * A list of attribute names that `must` create a content block. If the option is omitted (null), the Reading System
   * will decide which set of default attribute names that should be able to create a content block.
   */
  val attributeNamesThatCreateContentBlocks: List<String>? = null,

  /**
   * If you set this to true, the Telnetro Reading System will not filter out any attributes that are by default
   * ignored. By default, the Telnetro Reading System will filter out attributes that are "known to create performance
   * issues" with the content block detection algorithm. If you are certain that your content will not be affected by
   * these performance issues, you can set this option to true to disable the default attribute filtering, and the
   * content block detection algorithm will use exactly the set of attributes listed in
   * `attributeNamesThatCreateContentBlocks`.
   */
  val disableDefaultAttributeFiltering: Boolean = false,

  /**
   * Should the content block detection algorithm create content blocks for &lt;MathML&gt; elements?
   */
  val includeMathMlContentBlocks: Boolean = false,

  /**
   * Should the content block detection algorithm create content blocks for &lt;pre&gt; elements?
   */
  val includePreContentBlocks: Boolean = false
) {
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    // Null is written as an explicit JSON null, not omitted. Parse treats null and absent alike,
    // so null round-trips as null. An empty list is written as [] and parses back as an empty
    // list, which is not the same as null.
    if (this.attributeNamesThatCreateContentBlocks != null) {
      generator.writeFieldName("attributeNamesThatCreateContentBlocks")
      generator.writeStartArray()
      for (item in this.attributeNamesThatCreateContentBlocks) {
        generator.writeString(item)
      }

      generator.writeEndArray()
    } else {
      generator.writeNullField("attributeNamesThatCreateContentBlocks")
    }

    generator.writeFieldName("disableDefaultAttributeFiltering")
    generator.writeBoolean(this.disableDefaultAttributeFiltering)
    generator.writeFieldName("includeMathMlContentBlocks")
    generator.writeBoolean(this.includeMathMlContentBlocks)
    generator.writeFieldName("includePreContentBlocks")
    generator.writeBoolean(this.includePreContentBlocks)
  }

  companion object {
    fun parse(node: ObjectNode): EpubContentBlockOptions {
      val attributeNamesThatCreateContentBlocksNode: JsonNode? = node.get("attributeNamesThatCreateContentBlocks")
      val attributeNamesThatCreateContentBlocks: List<String>?
      if (attributeNamesThatCreateContentBlocksNode != null && !attributeNamesThatCreateContentBlocksNode.isNull) {
        // The capacity argument only sizes the list up front; the contents come from the loop
        // below.
        val list: ArrayList<String> = ArrayList<String>(CollectionSizes.collectionSizeOrDefault(attributeNamesThatCreateContentBlocksNode, 10))
        // If the value is a single string rather than an array, the iterator yields nothing and
        // the result is an empty list, not null.
        val iterator: Iterator<JsonNode> = attributeNamesThatCreateContentBlocksNode.iterator()

        while (iterator.hasNext()) {
          val item = iterator.next()
          // Entries are kept in order with duplicates. Non-string entries are converted with
          // asText rather than rejected.
          list.add(item.asText())
        }

        attributeNamesThatCreateContentBlocks = list
      } else {
        attributeNamesThatCreateContentBlocks = null
      }

      val disableDefaultAttributeFilteringNode: JsonNode? = node.get("disableDefaultAttributeFiltering")
      val disableDefaultAttributeFiltering: Boolean
      if (disableDefaultAttributeFilteringNode != null) {
        // An explicit JSON null gives asBoolean's false, the same as an absent key.
        disableDefaultAttributeFiltering = disableDefaultAttributeFilteringNode.asBoolean()
      } else {
        disableDefaultAttributeFiltering = false
      }

      val includeMathMlContentBlocksNode: JsonNode? = node.get("includeMathMlContentBlocks")
      val includeMathMlContentBlocks: Boolean
      if (includeMathMlContentBlocksNode != null) {
        includeMathMlContentBlocks = includeMathMlContentBlocksNode.asBoolean()
      } else {
        includeMathMlContentBlocks = false
      }

      val includePreContentBlocksNode: JsonNode? = node.get("includePreContentBlocks")
      val includePreContentBlocks: Boolean
      if (includePreContentBlocksNode != null) {
        includePreContentBlocks = includePreContentBlocksNode.asBoolean()
      } else {
        includePreContentBlocks = false
      }

      // Positional arguments must follow the constructor's declaration order, since three of them
      // are Booleans that could be swapped without a compile error.
      return EpubContentBlockOptions(attributeNamesThatCreateContentBlocks, disableDefaultAttributeFiltering, includeMathMlContentBlocks, includePreContentBlocks)
    }
  }
}
