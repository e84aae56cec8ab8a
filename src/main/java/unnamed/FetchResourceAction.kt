/*
 * Suspends on the fetcher's fetchResourceData for the stored resourceKey and returns its result
 * unchanged.
 */
package unnamed

class FetchResourceAction(private val fetcher: PublicationEntry, private val resourceKey: String) {
    suspend operator fun invoke(): Any? {
        return fetcher.fetchResourceData(resourceKey = resourceKey)
    }
}
