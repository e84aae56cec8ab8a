/*
 * Holds the settings for EPUB reflow plugins and converts them to and from Jackson JSON. serialize
 * writes the fields of one JSON object onto a generator the caller has already opened, and parse
 * reads them back from an ObjectNode. Both hand each nested option group to that group's own
 * serialize or parse. The boolean cssForcedPageBreak is always written, three groups are written
 * as explicit null when absent, and the rest are left out; parse accepts each of these shapes. A
 * nested group that is present but not a JSON object makes parse call throwIOFailure and yield
 * null.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * A group left null is not configured. cssForcedPageBreak defaults to true both here and in parse,
 * so a missing key and a default-constructed object agree.
 */
data class EpubReflowPluginOptions(
    val cssForcedPageBreak: Boolean = true,

    val customCssValuePenalizer: CustomCssValuePenalizerOptions? = null,

    val customElementPenalizer: CustomElementPenalizerOptions? = null,

    val customForcedPageBreak: CustomForcedPageBreakOptions? = null,

    val floatingOrphanPenalizer: FloatingOrphanPenalizerOptions? = null,

    val fragmentableElements: FragmentableElementsOptions? = null,

    val listBreak: ListBreakOptions? = null,

    val mediaShrink: MediaShrinkReflowPluginOptions? = null,

    val orphanTextPattern: OrphanTextPatternOptions? = null,

    val unforcedTextBreak: UnforcedTextBreakOptions? = null,

    val verticalWhitespacePenalizer: VerticalWhitespacePenalizerOptions? = null
) {
    /**
     * Writes bare field names and values with no enclosing braces, so the caller must call
     * writeStartObject before this and writeEndObject after it. Each nested group's serialize call
     * is wrapped in its own start and end object here. For example, a default-constructed instance
     * writes
     * "cssForcedPageBreak":true,"customForcedPageBreak":null,"floatingOrphanPenalizer":null,"orphanTextPattern":null
     * and nothing else.
     */
    fun serialize(generator: JsonGenerator) {
        // Written unconditionally, so the output always has at least this one field even when
        // every group is null.
        generator.writeFieldName("cssForcedPageBreak")
        generator.writeBoolean(cssForcedPageBreak)

        // Groups follow the constructor's order. parse looks keys up by name, so the order only
        // affects how the output text looks.
        if (customCssValuePenalizer != null) {
            generator.writeFieldName("customCssValuePenalizer")
            generator.writeStartObject()
            customCssValuePenalizer.serialize(generator)
            generator.writeEndObject()
        }

        if (customElementPenalizer != null) {
            generator.writeFieldName("customElementPenalizer")
            generator.writeStartObject()
            customElementPenalizer.serialize(generator)
            generator.writeEndObject()
        }

        if (customForcedPageBreak != null) {
            generator.writeFieldName("customForcedPageBreak")
            generator.writeStartObject()
            customForcedPageBreak.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("customForcedPageBreak")
        }

        if (floatingOrphanPenalizer != null) {
            generator.writeFieldName("floatingOrphanPenalizer")
            generator.writeStartObject()
            floatingOrphanPenalizer.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("floatingOrphanPenalizer")
        }

        if (fragmentableElements != null) {
            generator.writeFieldName("fragmentableElements")
            generator.writeStartObject()
            fragmentableElements.serialize(generator)
            generator.writeEndObject()
        }

        if (listBreak != null) {
            generator.writeFieldName("listBreak")
            generator.writeStartObject()
            listBreak.serialize(generator)
            generator.writeEndObject()
        }

        if (mediaShrink != null) {
            generator.writeFieldName("mediaShrink")
            generator.writeStartObject()
            mediaShrink.serialize(generator)
            generator.writeEndObject()
        }

        if (orphanTextPattern != null) {
            generator.writeFieldName("orphanTextPattern")
            generator.writeStartObject()
            orphanTextPattern.serialize(generator)
            generator.writeEndObject()
        } else {
            // Paired with the isNull check on this key in parse.
            generator.writeNullField("orphanTextPattern")
        }

        if (unforcedTextBreak != null) {
            generator.writeFieldName("unforcedTextBreak")
            generator.writeStartObject()
            unforcedTextBreak.serialize(generator)
            generator.writeEndObject()
        }

        if (verticalWhitespacePenalizer != null) {
            generator.writeFieldName("verticalWhitespacePenalizer")
            generator.writeStartObject()
            verticalWhitespacePenalizer.serialize(generator)
            generator.writeEndObject()
        }
    }

    /**
     * Builds instances from an already parsed Jackson tree rather than from raw text.
     */
    companion object {
        /**
         * Checks every key independently and a missing key leaves its group null. The first group
         * that is present but not an object ends parsing, so later keys are never read after a
         * malformed one.
         */
        fun parse(node: ObjectNode) : EpubReflowPluginOptions? {
            // Only an absent key gives the default true. Any present value goes through Jackson's
            // asBoolean, so for example the text "false" or the number 0 gives false.
            val cssForcedPageBreak: Boolean = node["cssForcedPageBreak"]?.asBoolean() ?: true

            var customCssValuePenalizer: CustomCssValuePenalizerOptions? = null
            val customCssValuePenalizerNode = node["customCssValuePenalizer"]
            if (customCssValuePenalizerNode != null) {
                // This group has no isNull check, so a JSON null value is not an ObjectNode and
                // lands here just as a string or number would.
                if (customCssValuePenalizerNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing CustomCssValuePenalizerOptions. Actual: " + customCssValuePenalizerNode)
                    // Reached only if throwIOFailure returns; parse then yields null instead of an
                    // object with some groups filled and others missing.
                    return null
                }

                customCssValuePenalizer = CustomCssValuePenalizerOptions.parse(customCssValuePenalizerNode)
            }

            var customElementPenalizer: CustomElementPenalizerOptions? = null
            val customElementPenalizerNode = node["customElementPenalizer"]
            if (customElementPenalizerNode != null) {
                if (customElementPenalizerNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing CustomElementPenalizerOptions. Actual: " + customElementPenalizerNode)
                    return null
                }

                customElementPenalizer = CustomElementPenalizerOptions.parse(customElementPenalizerNode)
            }

            var customForcedPageBreak: CustomForcedPageBreakOptions? = null
            val customForcedPageBreakNode = node["customForcedPageBreak"]
            // The isNull check lets the null that serialize writes for an absent group parse back
            // to null instead of failing the object check below.
            if (customForcedPageBreakNode != null && !customForcedPageBreakNode.isNull) {
                if (customForcedPageBreakNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing CustomForcedPageBreakOptions. Actual: " + customForcedPageBreakNode)
                    return null
                }

                customForcedPageBreak = CustomForcedPageBreakOptions.parse(customForcedPageBreakNode)
            }

            var floatingOrphanPenalizer: FloatingOrphanPenalizerOptions? = null
            val floatingOrphanPenalizerNode = node["floatingOrphanPenalizer"]
            // Same null handling as customForcedPageBreak, matching the null that serialize writes
            // for this key.
            if (floatingOrphanPenalizerNode != null && !floatingOrphanPenalizerNode.isNull) {
                if (floatingOrphanPenalizerNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing FloatingOrphanPenalizerOptions. Actual: " + floatingOrphanPenalizerNode)
                    return null
                }

                floatingOrphanPenalizer = FloatingOrphanPenalizerOptions.parse(floatingOrphanPenalizerNode)
            }

            var fragmentableElements: FragmentableElementsOptions? = null
            val fragmentableElementsNode = node["fragmentableElements"]
            // No isNull check here, so an explicit null for this key counts as a malformed group.
            if (fragmentableElementsNode != null) {
                if (fragmentableElementsNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing FragmentableElementsOptions. Actual: " + fragmentableElementsNode)
                    return null
                }

                fragmentableElements = FragmentableElementsOptions.parse(fragmentableElementsNode)
            }

            var listBreak: ListBreakOptions? = null
            val listBreakNode = node["listBreak"]
            if (listBreakNode != null) {
                if (listBreakNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing ListBreakOptions. Actual: " + listBreakNode)
                    return null
                }

                listBreak = ListBreakOptions.parse(listBreakNode)
            }

            var mediaShrink: MediaShrinkReflowPluginOptions? = null
            val mediaShrinkNode = node["mediaShrink"]
            if (mediaShrinkNode != null) {
                if (mediaShrinkNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing MediaShrinkReflowPluginOptions. Actual: " + mediaShrinkNode)
                    return null
                }

                mediaShrink = MediaShrinkReflowPluginOptions.parse(mediaShrinkNode)
            }

            var orphanTextPattern: OrphanTextPatternOptions? = null
            val orphanTextPatternNode = node["orphanTextPattern"]
            // Same null handling as the other two keys that serialize writes as null.
            if (orphanTextPatternNode != null && !orphanTextPatternNode.isNull) {
                if (orphanTextPatternNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing OrphanTextPatternOptions. Actual: " + orphanTextPatternNode)
                    return null
                }

                orphanTextPattern = OrphanTextPatternOptions.parse(orphanTextPatternNode)
            }

            var unforcedTextBreak: UnforcedTextBreakOptions? = null
            val unforcedTextBreakNode = node["unforcedTextBreak"]
            // The object check runs before the nested parse, so UnforcedTextBreakOptions.parse
            // only ever receives an ObjectNode.
            if (unforcedTextBreakNode != null) {
                if (unforcedTextBreakNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing UnforcedTextBreakOptions. Actual: " + unforcedTextBreakNode)
                    return null
                }

                unforcedTextBreak = UnforcedTextBreakOptions.parse(unforcedTextBreakNode)
            }

            var verticalWhitespacePenalizer: VerticalWhitespacePenalizerOptions? = null
            val verticalWhitespacePenalizerNode = node["verticalWhitespacePenalizer"]
            if (verticalWhitespacePenalizerNode != null) {
                if (verticalWhitespacePenalizerNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing VerticalWhitespacePenalizerOptions. Actual: " + verticalWhitespacePenalizerNode)
                    return null
                }

                verticalWhitespacePenalizer = VerticalWhitespacePenalizerOptions.parse(verticalWhitespacePenalizerNode)
            }

            // Reached only after all eleven keys passed their checks, so no malformed group is
            // dropped silently. Each group that was absent or null stays null, which serialize
            // then omits or writes as null according to the key.
            return EpubReflowPluginOptions(
                cssForcedPageBreak = cssForcedPageBreak,
                customCssValuePenalizer = customCssValuePenalizer,
                customElementPenalizer = customElementPenalizer,
                customForcedPageBreak = customForcedPageBreak,
                floatingOrphanPenalizer = floatingOrphanPenalizer,
                fragmentableElements = fragmentableElements,
                listBreak = listBreak,
                mediaShrink = mediaShrink,
                orphanTextPattern = orphanTextPattern,
                unforcedTextBreak = unforcedTextBreak,
                verticalWhitespacePenalizer = verticalWhitespacePenalizer
            )
        }
    }
}
