/*
 * Turns "key: value" text, grouped into blocks by blank lines, into a CpuInfo made of shared
 * header entries and one entry list per processor. Each block is split at its first entry keyed
 * "processor" with an all-digit value. Entries before that point go into one flat header list.
 * Entries from that point on form a processor list, with the processor entries themselves removed.
 */
package unnamed

private fun isProcessorEntry(entry: Pair<String, String>): Boolean =
    entry.first == "processor" && entry.second.all { it.isDigit() }

fun parseCpuInfo(cpuInfo: String): CpuInfo {
    // The empty padding lines give the first and last blocks a blank boundary on each side, so the
    // windowing below closes them too.
    val lines = listOf("") + cpuInfo.lines() + listOf("")

    // indices of empty lines that directly follow another empty line
    val blanks = lines.withIndex().windowed(2).filter { (previous, current) ->
        current.value == "" && previous.value == ""
    }.map { (_, to) -> to.index }

    val cleanedLines = lines.filterIndexed { i, _ ->
        i !in blanks
    }

    // blocks between blank lines, each parsed into "key: value" entries
    val blankIndices = cleanedLines.mapIndexed { i, line -> if (line.isBlank()) i else null }.filterNotNull()
    // Each window pairs two neighbouring blank indices. For example, blanks at 0, 3 and 6 give
    // sub-lists [0,3) and [3,6). Each sub-list begins with its blank line, which has no colon and
    // is dropped below.
    val blocks = blankIndices.windowed(2, 1, false) { (from, to) -> cleanedLines.subList(from, to) }
        .map { block ->
            block.mapNotNull { line ->
                val split = line.split(":", limit = 2)
                if (split.size == 2) {
                    val (first, second) = split
                    first.trim() to second.trim()
                } else null
            }
        }.filter { it.isNotEmpty() }

    val splitBlocks = blocks
        .map { block ->
            val takeWhile = block.takeWhile { entry -> !isProcessorEntry(entry) }
            // A block of [vendor, processor 0, model] yields ([vendor], [processor 0, model]).
            takeWhile to block.drop(takeWhile.size)
        }

    val header = splitBlocks.flatMap { it.first }
    val processors = splitBlocks.map { it.second }.filter { it.isNotEmpty() }
        .map { block -> block.filterNot { entry -> isProcessorEntry(entry) } }
    return CpuInfo(header, processors)
}
