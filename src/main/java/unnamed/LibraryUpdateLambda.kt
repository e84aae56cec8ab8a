/*
 * Runs one repository action chosen by callSite for itemId. Values 0 to 2 delete the item, reset
 * onsite reading progress or update the synced item, and then return Unit.
 */
package unnamed

import kotlinx.coroutines.flow.first

class LibraryUpdateLambda(private val itemId: Int, private val callSite: Int, private val repository: LibraryRepository) {
    // callSite selects which repository operation runs
    suspend fun execute(): Any {
        return when (callSite) {
            0 -> {
                repository.dao.deleteSingleItem(itemId, repository.userId())
                Unit
            }
            1 -> {
                repository.dao.resetAllOnsiteReadingProgress()
                Unit
            }
            2 -> {
                repository.dao.updateSyncedItemLibrary(itemId, repository.userId())
                Unit
            }
            else -> repository.userPreferences.observeKey(UserPreferencesStore.userIdKey)
                .first().orZero()
        }

    }
}
