/*
 * Reads the adult-content dialog flag by taking the first value of its store flow. An empty flow
 * gives null, which orTrue then handles.
 */
package unnamed

import com.torberio.scoop.core.extensions.orTrue
import kotlinx.coroutines.flow.firstOrNull

class ReadFirstFlagLambda(private val store: UserPreferencesStore) {
    suspend operator fun invoke(): Boolean {
        return store.getData(UserPreferencesStore.showAdultContentDialogKey).firstOrNull().orTrue()
    }
}
