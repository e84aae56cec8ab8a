/*
 * Calls the owner's emit with a null value and returns its result.
 */
package unnamed

class EmitContinuation17(private val owner: PreferenceFilterCollector) {
    suspend operator fun invoke(): Any? {
        return owner.emit(null)
    }
}
