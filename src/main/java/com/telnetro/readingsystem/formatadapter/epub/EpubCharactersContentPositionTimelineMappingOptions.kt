/*
 * Holds the per-element character weights and the whitespace handling used for content position
 * timeline mapping, and converts them to and from JSON with Jackson. Each weight defaults to 50
 * and whitespaceBehaviour defaults to COLLAPSE. parse applies those same defaults to each absent
 * property, so an empty object parses equal to the no-argument constructor. serialize always
 * writes every field, defaults included, under the names parse reads.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

data class EpubCharactersContentPositionTimelineMappingOptions(
  /**
   * The character weight of each &lt;audio&gt; element in the content document.
   */
  val audioElementWeight: Int = 50,

  /**
   * The character weight of each &lt;iframe&gt; element in the content document.
   */
  val iframeElementWeight: Int = 50,

  /**
   * The character weight of each &lt;img&gt; element in the content document.
   */
  val imageElementWeight: Int = 50,

  /**
   * The character weight of each &lt;video&gt; element in the content document.
   */
  val videoElementWeight: Int = 50,

  /**
   * States what how the Reading System should process whitespace during timeline mapping.
   */
  val whitespaceBehaviour: EpubContentPositionTimelineWhitespaceBehavior = EpubContentPositionTimelineWhitespaceBehavior.COLLAPSE
) {
  /**
   * Writes fields only, not the surrounding braces, so the caller opens and closes the enclosing
   * object; whitespaceBehaviour is nested through its own serializer.
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("audioElementWeight")
    generator.writeNumber(this.audioElementWeight)
    generator.writeFieldName("iframeElementWeight")
    generator.writeNumber(this.iframeElementWeight)
    generator.writeFieldName("imageElementWeight")
    generator.writeNumber(this.imageElementWeight)
    generator.writeFieldName("videoElementWeight")
    generator.writeNumber(this.videoElementWeight)
    generator.writeFieldName("whitespaceBehaviour")
    this.whitespaceBehaviour.serialize(generator)
  }

  companion object {
    fun parse(node: ObjectNode): EpubCharactersContentPositionTimelineMappingOptions {
      val audioElementWeightNode: JsonNode? = node.get("audioElementWeight")
      // Only a property that is absent gets the default, because get returns null only then. A
      // present JSON null goes through Jackson's asInt and gives 0, not 50. Numeric text "12"
      // gives 12, and 7.9 is truncated to 7.
      val audioElementWeight: Int = if (audioElementWeightNode == null) 50 else audioElementWeightNode.asInt()
      val iframeElementWeightNode: JsonNode? = node.get("iframeElementWeight")
      val iframeElementWeight: Int = if (iframeElementWeightNode == null) 50 else iframeElementWeightNode.asInt()
      val imageElementWeightNode: JsonNode? = node.get("imageElementWeight")
      val imageElementWeight: Int = if (imageElementWeightNode == null) 50 else imageElementWeightNode.asInt()
      val videoElementWeightNode: JsonNode? = node.get("videoElementWeight")
      val videoElementWeight: Int = if (videoElementWeightNode == null) 50 else videoElementWeightNode.asInt()
      val whitespaceBehaviourNode: JsonNode? = node.get("whitespaceBehaviour")
      val whitespaceBehaviour: EpubContentPositionTimelineWhitespaceBehavior = if (whitespaceBehaviourNode == null) {
        EpubContentPositionTimelineWhitespaceBehavior.COLLAPSE
      } else {
        // If EpubContentPositionTimelineWhitespaceBehavior.parse returns null for a present node,
        // the !! throws NullPointerException rather than falling back to COLLAPSE.
        EpubContentPositionTimelineWhitespaceBehavior.parse(whitespaceBehaviourNode)!!
      }
      return EpubCharactersContentPositionTimelineMappingOptions(
        audioElementWeight = audioElementWeight,
        iframeElementWeight = iframeElementWeight,
        imageElementWeight = imageElementWeight,
        videoElementWeight = videoElementWeight,
        whitespaceBehaviour = whitespaceBehaviour
      )
    }
  }
}
