/*
 * Wraps a suspending block over ItemLibraryState so callers can run it with function-call syntax.
 */
package unnamed

internal class CollectLambda(
    private val block: suspend (ItemLibraryState) -> Any?
) {
    suspend operator fun invoke(state: ItemLibraryState): Any? {
        return block(state)
    }
}
