package unnamed

import com.torberio.scoop.core.extensions.orFalse
import kotlinx.coroutines.flow.first

/**
 * Whether a user is signed in, read once from the stored login flag; an absent flag reads as false.
 */
class ReachabilityCheck(
    private val store: UserPreferencesStore
) {
    suspend operator fun invoke(): Boolean = store.getData(UserPreferencesStore.isLoginKey).first().orFalse()
}
