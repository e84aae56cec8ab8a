/*
 * Base for fingerprint producers that carry a version and build their string from signals filtered
 * by a stability strategy, OPTIMAL by default.
 */
package unnamed

abstract class Fingerprinter(open val version: Int) {

    abstract fun fingerprint(strategy: Strategy = Strategy.OPTIMAL): String

    /**
     * Joins the kept signals' toString values in list order with no separator, so adjacent signals
     * run together.
     */
    protected fun List<Signal>.filterAndJoin(strategy: Strategy): String {
        val builder = StringBuilder()
        for (item in filterByStabilityLevel(this, strategy)) {
            builder.append(item.toString())
        }
        return builder.toString()
    }
}
