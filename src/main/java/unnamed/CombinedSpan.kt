/*
 * Combines several span sources into one: for each side it merges every child's bounds and measure
 * rulers into a single ruler. All four merged rulers are built once, at construction, from the
 * children's getters, and the overrides return those same instances on every call.
 */
package unnamed

/**
 * A span made of several spans that takes the innermost of them.
 */
class CombinedSpan(
    private val children: Array<SpanSource>
) : SpanSource {

    /**
     * Both start rulers pass 1 to their merger and both end rulers pass 0, so each side merges its
     * bounds and its measure alike.
     */
    private val startBounds = RulerPath(
        RulerValueMerger(
            Array(children.size) { children[it].getStartBounds() },
            1
        )
    )

    private val startMeasure = RulerLine(
        RulerLineMerger(
            Array(children.size) { children[it].getStartMeasure() },
            1
        )
    )

    private val endBounds = RulerPath(
        RulerValueMerger(
            Array(children.size) { children[it].getEndBounds() },
            0
        )
    )

    private val endMeasure = RulerLine(
        RulerLineMerger(
            Array(children.size) { children[it].getEndMeasure() },
            0
        )
    )

    override fun getStartMeasure(): RulerLine = startMeasure
    override fun getStartBounds(): RulerPath = startBounds

    override fun getEndMeasure(): RulerLine = endMeasure
    override fun getEndBounds(): RulerPath = endBounds

    override fun toString(): String = "innermostOf(${children.joinToString()})"
}
