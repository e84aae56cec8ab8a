/*
 * Runs a deauthorize request for the login screen and reports the outcome through the view model's
 * live data. loginError is posted true before the call, and each handled outcome posts it false
 * again, so it marks a request in progress. A success may post a navigation event. An error state
 * posts its step and message. A missing connection, whether returned as a state or thrown as an
 * exception, sets emailError.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import com.torberio.scoop.presentation.uikit.extension.Event

suspend fun deauthorize(viewModel: LoginViewModel, deauthorizeRequest: DeauthorizeRequest) {
    viewModel.loginError.postValue(true)
    try {
        when (val result = viewModel.loginRepository.deauthorize(deauthorizeRequest)) {
            is UiState.SuccessState -> {
                // A navigation event is posted only when the second part of the success pair
                // carries data. loginError is cleared in both cases.
                result.data?.second?.data?.let {
                    viewModel.navigationEvent.postValue(it)
                }
                viewModel.loginError.postValue(false)
            }
            is UiState.ErrorState -> {
                // The error's paramsInt is posted as the current step, and its message is wrapped
                // in an Event.
                viewModel.currentStep.postValue(result.paramsInt)
                viewModel.loginResult.postValue(
                    Event(
                        result.errorMessage
                    )
                )
                viewModel.loginError.postValue(false)
            }
            is NoInternetState -> {
                viewModel.emailError.postValue(true)
                viewModel.loginError.postValue(false)
            }
        }
    } catch (e: Throwable) {
        // A thrown NoInternetException is handled like NoInternetState. Any other throwable,
        // including failures from the repository call, shows the generic unknown-error string.
        if (e is NoInternetException) {
            viewModel.loginError.postValue(false)
            viewModel.emailError.postValue(true)
        } else {
            viewModel.loginError.postValue(false)
            viewModel.loginResult.postValue(
                Event(
                    StringResources.error_unknown
                )
            )
        }
    }
}
