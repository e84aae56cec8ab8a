/*
 * Turns the outcome of a profile-update request into a LoadResult posted on the view model's
 * isLoading LiveData. A usable success also sends analytics and refreshes the stored profile, and
 * every other outcome posts an error.
 */
package unnamed

import com.torberio.scoop.core.NoInternetConnection
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.response.profile.UserProfileDto
import com.torberio.scoop.presentation.profile.changeProfile.viewModel.ChangeProfileViewModel

private suspend fun ChangeProfileResultHandler(
    result: ResultState<ApiResponse<WrapperResponse<UserProfileDto>>>,
    viewModel: ChangeProfileViewModel,
) {
    when (result) {
        is ResultState.Success -> {
            val response = result.data
            // A success counts only when the body carries data and a 200 status; any other success
            // falls to the error branch, whose message is null when the response or its error is
            // null.
            if (response?.body?.data != null && response.body?.statusCode == 200) {
                response.body?.data?.let {
                    viewModel.sendInsiderAnalytics(it)
                    viewModel.isLoading.postValue(viewModel.refreshUserProfile(it))
                }
            } else {
                viewModel.isLoading.postValue(
                    LoadResult.Error(
                        Exception(
                            response?.error?.message
                        )
                    )
                )
            }
        }
        is ResultState.Error -> {
            viewModel.isLoading.postValue(LoadResult.Error(Exception(result.message)))
        }
        is CancelledResult -> {
            viewModel.isLoading.postValue(LoadResult.Error(NoInternetConnection()))
        }
    }
}
