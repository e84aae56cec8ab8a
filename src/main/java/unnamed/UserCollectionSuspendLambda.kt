/*
 * Runs one of two suspend service calls, chosen by _flags, and returns the response. A non-zero
 * flag needs target to be a UserServiceHolder and zero needs a CatalogLibraryRepository, or the
 * cast fails.
 */
package unnamed

import com.torberio.scoop.data.request.DeleteItemUserCollectionRequest

/**
 * Either removes an item from a user collection or loads requested content,
 * depending on [_flags].
 */
class UserCollectionSuspendLambda(
    val target: Any,
    val first: Int,
    val second: Int,
    val _flags: Int
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when {
            _flags != 0 -> {
                val collectionContent = (target as UserServiceHolder)._userService
                    .getAllRequestContent(first, second)
                return collectionContent
            }
            else -> {
                // first is passed directly, while second is wrapped in
                // DeleteItemUserCollectionRequest.
                val communityResponse = (target as CatalogLibraryRepository).ownedService
                    .deleteItemFromCollection(first,
                        DeleteItemUserCollectionRequest(second))
                return communityResponse
            }
        }
    }

}
