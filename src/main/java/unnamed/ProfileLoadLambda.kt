/*
 * Emits profile states into a flow: Empty when the remote is unreachable, and otherwise Loading
 * followed by Success, or Error for either failure kind of DomainResource.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import kotlinx.coroutines.flow.FlowCollector

class ProfileLoadLambda(private val local: UserProfileMapper) {

    public suspend fun invoke(flowCollector: FlowCollector<ProfileResult>) {
        if (!local.remote.isReachable()) {
            flowCollector.emit(ProfileResult.Empty)
            return
        }

        flowCollector.emit(ProfileResult.Loading)

        val response = local.remote.fetchUserProfile()
        when (response) {
            is DomainResource.Success -> {
                val domainData = response.data
                // Counts as completed any library item whose progressReading is nonzero. The
                // profile is saved locally before Success is emitted, so collectors see it only
                // after it is saved.
                val completedBooks = local.settings.getLibraryItems().count { it.progressReading != 0 }
                val streakWeeks = local.remote.getSyncState()
                local.remote.preferences.saveProfile(domainData)
                flowCollector.emit(ProfileResult.Success(local.toUiModel(domainData, completedBooks, streakWeeks)))
            }

            is DomainResource.Error ->
                flowCollector.emit(ProfileResult.Error(response.exception))

            is DomainResource.SuccessNoData ->
                flowCollector.emit(ProfileResult.Error(Exception(response.message)))
        }
    }
}
