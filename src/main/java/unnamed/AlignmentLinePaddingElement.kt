/*
 * Modifier element that holds an alignment line plus padding before and after it. It builds a node
 * from those three values and copies them into an existing node on update. Equality and hashing
 * use only those values, so inspectorInfo never affects whether two elements compare equal.
 */
package unnamed

internal class AlignmentLinePaddingElement(
    val alignmentLine: AlignmentLine,
    val before: Dp,
    val after: Dp,
    val inspectorInfo: InspectorInfo.() -> Unit
) : ModifierNodeElement<AlignmentLinePaddingNode>() {
    init {
        // NaN passes this check, while any negative value such as -1 throws
        // IllegalArgumentException.
        require((before.value >= 0f || before.value.isNaN()) && (after.value >= 0f || after.value.isNaN())) {
            "Padding from alignment line must be a non-negative number"
        }
    }

    override fun create() =
        AlignmentLinePaddingNode(alignmentLine, before, after)

    override fun update(node: AlignmentLinePaddingNode) {
        node.alignmentLine = alignmentLine
        node.before = before
        node.after = after
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? AlignmentLinePaddingElement ?: return false
        return alignmentLine == otherModifier.alignmentLine &&
            before == otherModifier.before &&
            after == otherModifier.after
    }

    override fun hashCode(): Int {
        var result = alignmentLine.hashCode()
        result = 31 * result + before.hashCode()
        result = 31 * result + after.hashCode()
        return result
    }
}
