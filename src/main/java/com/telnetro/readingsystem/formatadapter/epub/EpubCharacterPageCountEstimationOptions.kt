package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

data class EpubCharacterPageCountEstimationOptions(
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
  val videoElementWeight: Int = 50
) {
  /**
   * Writes only field pairs, so the caller opens and closes the object. Every weight is always
   * written, so defaults appear in the output too.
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
  }

  companion object {
    fun parse(node: ObjectNode): EpubCharacterPageCountEstimationOptions {
      val audioElementWeightNode: JsonNode? = node.get("audioElementWeight")
      // Only an absent property falls back to 50, the same as the constructor default, so keep the
      // two in step. A present null or non-numeric value gives asInt's 0 instead.
      val audioElementWeight: Int = if (audioElementWeightNode == null) 50 else audioElementWeightNode.asInt()
      val iframeElementWeightNode: JsonNode? = node.get("iframeElementWeight")
      val iframeElementWeight: Int = if (iframeElementWeightNode == null) 50 else iframeElementWeightNode.asInt()
      val imageElementWeightNode: JsonNode? = node.get("imageElementWeight")
      val imageElementWeight: Int = if (imageElementWeightNode == null) 50 else imageElementWeightNode.asInt()
      val videoElementWeightNode: JsonNode? = node.get("videoElementWeight")
      val videoElementWeight: Int = if (videoElementWeightNode == null) 50 else videoElementWeightNode.asInt()
      return EpubCharacterPageCountEstimationOptions(
        audioElementWeight = audioElementWeight,
        iframeElementWeight = iframeElementWeight,
        imageElementWeight = imageElementWeight,
        videoElementWeight = videoElementWeight
      )
    }
  }
}
