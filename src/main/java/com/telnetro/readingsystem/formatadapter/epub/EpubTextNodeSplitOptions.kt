/*
 * Carries the text-splitting switch and the maximum text node length. serialize writes them as two
 * fields into an object the caller opens, and parse reads them back from an ObjectNode with a
 * default for each field.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

public data class EpubTextNodeSplitOptions(public val enableTextSplit: Boolean = false, public
        val maxTextNodeLength: Int = 5000) {
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("enableTextSplit")
        generator.writeBoolean(enableTextSplit)
        generator.writeFieldName("maxTextNodeLength")
        generator.writeNumber(maxTextNodeLength)
    }

    public companion object {
        public fun parse(node: ObjectNode): EpubTextNodeSplitOptions {
            val tmpEnableTextSplit = node.get("enableTextSplit")
            val enableTextSplit = if (tmpEnableTextSplit == null) false else
                    tmpEnableTextSplit.asBoolean()
            val tmpMaxTextNodeLength = node.get("maxTextNodeLength")
            // The 5000 and the false above repeat the constructor defaults, so each pair must
            // change together. A present JSON null gives 0 through asInt, not 5000, and no range
            // check is applied.
            val maxTextNodeLength = if (tmpMaxTextNodeLength == null) 5000 else
                    tmpMaxTextNodeLength.asInt()
            return EpubTextNodeSplitOptions(enableTextSplit, maxTextNodeLength)
        }
    }
}
