/*
 * Turns the result of a profile request into a LoadResult2 that is posted to the view model's
 * navigationEvents. A success counts only when its data is an ApiResponse wrapping an
 * EmptyDataResponse with status 202. In that case the repository preferences are refreshed before
 * the message, or an empty string, is posted. Every other outcome posts an Error.
 */
package unnamed

import com.torberio.scoop.core.NoInternetConnection
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.presentation.profile.ProfileViewModel

class ProfileLoadSuspend
    constructor(
        val viewModel: ProfileViewModel,
    ) {
        suspend operator fun invoke(result: ResultState) {
            when (result) {
                is ResultState.Success -> {
                    // The data must be an ApiResponse or null, or the cast throws
                    // ClassCastException.
                    val apiResponse = result.data as ApiResponse?
                    val emptyResponse = apiResponse?.data as EmptyDataResponse?
                    if (apiResponse != null && emptyResponse != null && emptyResponse.statusCode == 202) {
                        // userRepository must be a ScoopRemoteRepository for this cast to succeed.
                        val prefs = (viewModel.userRepository as ScoopRemoteRepository).preferences
                        prefs.refresh()
                        val responseMessage = (result.data as ApiResponse).data as EmptyDataResponse?
                        viewModel.navigationEvents.postValue(
                            LoadResult2.Success(responseMessage?.message ?: ""),
                        )
                    } else {
                        // A success with any other status, such as 200, lands here. A null
                        // apiResponse gives an exception with a null message.
                        viewModel.navigationEvents.postValue(
                            LoadResult2.Error(Exception(apiResponse?.error?.message)),
                        )
                    }
                }
                is ResultState.Error -> {
                    viewModel.navigationEvents.postValue(LoadResult2.Error(Exception(result.message)))
                }
                is CancelledResult -> {
                    // A cancelled result is reported as NoInternetConnection.
                    viewModel.navigationEvents.postValue(LoadResult2.Error(NoInternetConnection()))
                }
            }
        }
    }
