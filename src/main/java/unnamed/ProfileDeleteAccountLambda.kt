/*
 * Deletes the account from ProfileViewModel inside viewModelScope: with no network it posts a
 * NoInternetConnection error and returns, otherwise it collects the repository's deletion flow
 * into profileLoad.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.core.NoInternetConnection
import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.presentation.profile.ProfileViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun ProfileViewModel.deleteAccount(password: String) = viewModelScope.launch{
    try {
        if (!AppStateChecker.isNetworkAvailable(getApplication())) {
            navigationEvents.postValue(
                DataResult.Error(
                    NoInternetConnection()
                )
            )
            return@launch
        }
        // collectLatest cancels a still-running profileLoad once a newer result arrives.
        updateProfileRepository.deleteAccount(DeleteAccountBody(password))
            .collectLatest { result ->
                profileLoad(result)
            }
    } catch (t: Throwable) {
        // Failures from any step become an error event.
        navigationEvents.postValue(DataResult.Error(t))
    }
}
