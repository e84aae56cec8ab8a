package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Subclasses call this base method first, so "type" is always the first field written. No object
 * start or end is written here.
 */
public sealed class EpubDocumentSectioningAlgorithm(public val type: EpubDocumentSectioningAlgorithmType) {
  public open fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("type")
    type.serialize(generator)
  }

  /**
   * Allows configuration of a selector based sectioning algorithm.
   *
   * @param disableSectioningInsideSelector A CSS selector specifying elements that should be excluded from
   * sectioning.
   * @param minimumCharactersPerSection The number of characters that at least should be in a section
   * before a new section can be created.
   * @param selectors An array of selectors that should be used to identify section elements.
   */
  public data class Selector(
    val disableSectioningInsideSelector: String = "aside, blockquote, details, dialog, dl, figure, form, math, menu, nav, ol, pre, svg, table, ul",
    val minimumCharactersPerSection: Int = 10000,
    val selectors: List<EpubDocumentSectioningSelector>? = null,
  ) : EpubDocumentSectioningAlgorithm(type = EpubDocumentSectioningAlgorithmType.SELECTOR) {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)

      generator.writeFieldName("disableSectioningInsideSelector")
      generator.writeString(disableSectioningInsideSelector)

      generator.writeFieldName("minimumCharactersPerSection")
      generator.writeNumber(minimumCharactersPerSection)

      // A null list leaves the key out entirely, while an empty list writes an empty array.
      // Parsing keeps the two apart, returning null for the first and an empty list for the
      // second.
      selectors?.also {
        generator.writeFieldName("selectors")
        generator.writeStartArray()
        selectors.forEach {
          generator.writeStartObject()
          it.serialize(generator)
          generator.writeEndObject()
        }
        generator.writeEndArray()
      }
    }

    public companion object {
      public fun parse(node: ObjectNode): EpubDocumentSectioningAlgorithm.Selector {
        val disableSectioningInsideSelector = node.get("disableSectioningInsideSelector")?.asText() ?: "aside, blockquote, details, dialog, dl, figure, form, math, menu, nav, ol, pre, svg, table, ul"
        val minimumCharactersPerSection = node.get("minimumCharactersPerSection")?.asInt() ?: 10000
        // Iterating a node yields its values for an array or object and nothing for a scalar or
        // null. So "selectors": null parses to an empty list rather than null.
        val selectors = node.get("selectors")?.let { selectorsNode ->
          selectorsNode.map {
            // Every element must be an object. One non-object element fails the whole parse.
            if (it is ObjectNode) {
              EpubDocumentSectioningSelector.parse(it)!!
            } else {
              throwIOFailure("JsonParser: Expected an object when parsing EpubDocumentSectioningSelector. Actual: ${it}")
            }
          }
        }

        return EpubDocumentSectioningAlgorithm.Selector(
          disableSectioningInsideSelector,
          minimumCharactersPerSection,
          selectors,
        )
      }
    }
  }
}
