package unnamed

import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a purchase made in a smart pin session. An item read onsite during the session is in
 * the library as an onsite entry, which is not synced and whose progress the next session resets;
 * once bought, the entry is kept as the user's own. The continuation is unused (always null) and
 * kind 1 is the only body, the one the checkout launches.
 */
class SmartPinLoad(
    private val viewModel: NewCheckoutViewModel,
    private val itemId: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.itemLibraryRepository
        val entry = repository.getSingleItemLibrary(itemId)
        // No entry, or one that is already owned, stays as it is.
        if (entry == null || !entry.isOnsite) return
        // copy() leaves out id, so it is set again to replace the same row.
        repository.saveItemLibrary(entry.copy(isOnsite = false).also { it.id = entry.id })
    }
}
