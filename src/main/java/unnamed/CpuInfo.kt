/*
 * Holds shared CPU key-value pairs plus one pair list per processor.
 */
package unnamed

data class CpuInfo(
    val commonInfo: List<Pair<String, String>>,
    val perProcessorInfo: List<List<Pair<String, String>>>
) {
    companion object {
        val EMPTY = CpuInfo(emptyList(), emptyList())
    }
}
