/*
 * An immutable value holding the alignment, trim and mode for line height, with equality and copy
 * supplied by the data class. Default combines each part's own Default.
 */
package unnamed

data class LineHeightStyle(
    val alignment: LineHeightStyleAlignment,
    val trim: LineHeightStyleTrim,
    val mode: LineHeightStyleMode = LineHeightStyleMode.Default,
) {
    override fun toString(): String =
        "LineHeightStyle(alignment=$alignment, trim=$trim,mode=$mode)"

    companion object {
        val Default = LineHeightStyle(
            alignment = LineHeightStyleAlignment.Default,
            trim = LineHeightStyleTrim.Default,
            mode = LineHeightStyleMode.Default,
        )
    }
}
