package unnamed

data class CpuInfo(
    val commonInfo: List<StringPair>,
    val perProcessorInfo: List<List<StringPair>>
) {
    companion object {
        /**
         * Shared value with no common or per-processor entries.
         */
        val EMPTY = CpuInfo(emptyList(), emptyList())
    }
}
