/*
 * Sends a profile update for the current user and reports errors through the view model's
 * isLoading LiveData. invoke() checks connectivity first. When offline, it posts a no-connection
 * error and never calls the repository. Otherwise it collects the repository flow and passes each
 * result to ChangeProfileResultHandler.
 */
package unnamed

import com.torberio.scoop.core.NoInternetConnection
import com.torberio.scoop.data.remote.requestBody.profile.UpdateProfileBody
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class UpdateProfileLambda(
    private val model: ChangeProfileViewModel,
    private val body: UpdateProfileBody,
) {
    suspend operator fun invoke() {
        try {
            if (!AppStateChecker.isOnline(model.app)) {
                model.isLoading.postValue(LoadResult2.Error(NoInternetConnection()))
            } else {
                // flowOn moves only the upstream repository work to IO. collectLatest cancels the
                // handler's unfinished call when a newer value arrives.
                model.repository.updateDetails(model.userPreferences.getUserId(), body)
                    .flowOn(Dispatchers.IO)
                    .collectLatest(ChangeProfileResultHandler(model))
            }
        } catch (exception: Throwable) {
            // Cancellation is rethrown so the coroutine still stops; only other failures become
            // error states.
            if (exception is CancellationException) throw exception
            if (exception is NoInternetException) {
                model.isLoading.postValue(LoadResult2.Error(NoInternetConnection()))
            } else {
                // Any other error is wrapped in a new Exception that keeps only its message, not
                // its type or stack.
                model.isLoading.postValue(LoadResult2.Error(Exception(exception.message)))
            }
        }
    }
}
