/*
 * When invoked, logs one event through the PreferenceStoreImpl. The event name is chosen by the
 * favourite flag, and the captured parameter map is passed along as is.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class WishlistEventLambda(
    private val `$isFavorite`: Boolean,
    private val `$logger`: PreferenceStoreImpl,
    private val `$eventParams`: HashMap<String, Any>
): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val eventName = if (`$isFavorite`) {
            "item_added_to_wishlist"
        } else {
            "item_removed_from_wishlist"
        }
        `$logger`.logEvent(eventName, `$eventParams`)
    }
}
