/*
 * Keeps a private running sum, starting at zero, of values passed through a suspending transform.
 */
package unnamed

class FloatAccumulator(
    private val index: Int,
    private val transform: suspend (Float) -> Float,
) {
    private var total = 0.0f

    suspend fun accumulate(value: Float) {
        // The transform may suspend, so the addition happens only after it resumes.
        total += transform(value)
    }
}
