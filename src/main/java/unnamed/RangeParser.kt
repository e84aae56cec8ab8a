package unnamed

object RangeParser {
    // Parses up to two comma-separated numbers, each scaled by 1000; a part that is present but unparsable yields null.
    fun parseRange(source: String): MillisRange? {
        val entry = source.split(",").take(2)

        // The second part is the upper bound, so "1.5,2" gives 1500 to 2000. A blank part counts
        // as absent.
        val topCnr = entry.getOrNull(1)?.takeIf { it.isNotBlank() }
            ?.let { cnrStr -> cnrStr.toDoubleOrNull()?.let { (it * 1000).toInt() } ?: cnrStr.toIntOrNull()?.times(1000) ?: return null }

        val bottomCnr = entry.getOrNull(0)?.takeIf { it.isNotBlank() }
            ?.let { cnrStr -> cnrStr.toDoubleOrNull()?.let { (it * 1000).toInt() } ?: cnrStr.toIntOrNull()?.times(1000) ?: return null }

        // If both parts are absent, the result is null. A missing lower bound becomes 0, so ",3"
        // gives 0 to 3000. A missing upper bound stays null, so "2.5" gives 2500 with no upper
        // bound.
        if (bottomCnr == null && topCnr == null) return null else {
            return if (bottomCnr == null) MillisRange(0, topCnr) else MillisRange(bottomCnr, topCnr)
        }
    }
}
