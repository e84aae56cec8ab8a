package unnamed

/**
 * Mutable counter that accumulates added deltas.
 */
data class DeltaCounter(var count: Int = 0) {
    /**
     * Negative values lower the count; a sum past the Int range wraps around.
     */
    fun add(value: Int) {
        count += value
    }
}
