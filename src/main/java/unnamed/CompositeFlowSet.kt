/*
 * Merges several Descriptors into one by combining each of their four flows position by position.
 * The first and third flows go through RulerValueMerger and the second and fourth through
 * RulerLineMerger, with the flag 0 for the first pair of flows and 1 for the second. toString
 * lists the sources inside outermostOf(...).
 */
package unnamed

class CompositeFlowSet(val sources: Array<Descriptor>) : Descriptor {

    val mergedFlow1: RulerPath
    val mergedFlow2: RulerLine
    val mergedFlow3: RulerPath
    val mergedFlow4: RulerLine

    override fun getFirstFlow(): RulerPath = mergedFlow1
    override fun getSecondFlow(): RulerLine = mergedFlow2
    override fun getThirdFlow(): RulerPath = mergedFlow3
    override fun getFourthFlow(): RulerLine = mergedFlow4

    override fun toString(): String =
        sources.joinToString(prefix = "outermostOf(", postfix = ")")

    init {
        val size = sources.size
        // Each Array(size) collects the matching flow from every source in source order, so an
        // empty sources array gives empty merger inputs.
        mergedFlow1 = RulerPath(RulerValueMerger(Array(size) { sources[it].getFirstFlow() }, 0))
        mergedFlow2 = RulerLine(RulerLineMerger(Array(size) { sources[it].getSecondFlow() }, 0))
        mergedFlow3 = RulerPath(RulerValueMerger(Array(size) { sources[it].getThirdFlow() }, 1))
        mergedFlow4 = RulerLine(RulerLineMerger(Array(size) { sources[it].getFourthFlow() }, 1))
    }
}
