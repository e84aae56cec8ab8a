package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * The options that configure the display area in which the content is displayed.
 */
public sealed class ContentDisplayAreaOptions(public val type: ContentDisplayAreaType) {
  /**
   * Calculate a fixed display area given a specified aspect ratio.
   */
  public data class AspectRatio(public val aspectRatio: Double = 0.66666666666) :
      ContentDisplayAreaOptions(ContentDisplayAreaType.ASPECT_RATIO) {
    /**
     * super writes the type field first, so type always comes before aspectRatio. The caller opens
     * and closes the object.
     */
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("aspectRatio")
      generator.writeNumber(aspectRatio)
    }

    public companion object {
      public fun parse(node: ObjectNode): AspectRatio {
        val aspectRatioReference = node.get("aspectRatio")
        // A missing key falls back to the same default as the constructor, 0.66666666666, which is
        // approximately 2/3.
        val aspectRatio: Double = if (aspectRatioReference != null) aspectRatioReference.asDouble()
            else
            0.66666666666
        return AspectRatio(aspectRatio)
      }
    }
  }

  /**
   * The display area is calculated from the publication content, using fallbackAspectRatio
   * when the publication gives no display size.
   */
  public data class CalculatedFromPublication(public val fallbackAspectRatio: Double = 0.66666666666) :
      ContentDisplayAreaOptions(ContentDisplayAreaType.CALCULATED_FROM_PUBLICATION_CONTENT) {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("fallbackAspectRatio")
      generator.writeNumber(fallbackAspectRatio)
    }

    public companion object {
      public fun parse(node: ObjectNode): CalculatedFromPublication {
        val fallbackAspectRatioReference = node.get("fallbackAspectRatio")
        // Same 0.66666666666 default as AspectRatio, applied only when the key is absent.
        val fallbackAspectRatio: Double = if (fallbackAspectRatioReference != null) fallbackAspectRatioReference.asDouble()
            else
            0.66666666666
        return CalculatedFromPublication(fallbackAspectRatio)
      }
    }
  }

  /**
   * Fill the available area.
   */
  public data object Fill : ContentDisplayAreaOptions(ContentDisplayAreaType.FILL) {
    /**
     * Fill carries no fields, so node is ignored and the single instance is returned.
     */
    public fun parse(node: ObjectNode): Fill {
      return Fill
    }
  }

  /**
   * Writes only the type field, and subclasses append their own fields after it.
   */
  public open fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("type")
    type.serialize(generator)
  }
}
