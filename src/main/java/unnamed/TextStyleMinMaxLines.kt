/*
 * Creates a nu4 node holding a text style and minimum and maximum line counts. On update, it
 * copies new values into the existing node only when at least one of them differs. equals and
 * hashCode cover exactly those three fields, so two elements with equal arguments compare as
 * equal.
 */
package unnamed

internal class TextStyleMinMaxLines(
    private val textStyle: wub,
    private val minLines: Int,
    private val maxLines: Int,
) : je7<nu4>() {

    override fun c() = nu4(textStyle, minLines, maxLines)

    override fun h(node: nu4) {
        // If nothing changed, the node keeps its state and no new measurement is requested.
        if (node.o != textStyle || node.p != minLines || node.q != maxLines) {
            node.o = textStyle
            node.p = minLines
            node.q = maxLines
            // Resolved defaults depend on layout direction, so they are rebuilt from the new style
            // instead of being kept.
            node.u =
                resolveDefaults(
                    textStyle,
                    node.requireLayoutDirection()
                )
            node.r = true
            // The node is flagged and its measurement invalidated, so the new line limits apply on
            // the next layout pass.
            invalidateMeasurement(node)
        }
    }

    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        // Standard 31-multiplier hash over the three fields that equals compares.
        result = 31 * result + minLines
        result = 31 * result + maxLines
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyleMinMaxLines) return false

        if (textStyle != other.textStyle) return false
        if (minLines != other.minLines) return false
        if (maxLines != other.maxLines) return false

        return true
    }
}
