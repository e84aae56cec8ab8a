/*
 * Calls fetchLocator on the node with zero and null and returns its result.
 */
package unnamed

class FetchLocatorContinuation2(private val locator: ContentBlockNode) {
    suspend operator fun invoke(): Any? {
        return locator.fetchLocator(0, null)
    }
}
