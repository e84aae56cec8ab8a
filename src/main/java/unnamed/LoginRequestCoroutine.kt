/*
 * Extension on LoginViewModel that runs the login call in its viewModelScope and pushes the
 * outcome into the view model's LiveData fields. On success, a first login also identifies the
 * user to the TikTok SDK and later sets up a tracker, and the tokens and profile go to
 * saveUserLogin; on error, the exception is posted. postValue is used because the coroutine may
 * not resume on the main thread.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.base.EventName
import kotlinx.coroutines.launch

fun LoginViewModel.makeLoginRequest(email: String, password: String) {
    viewModelScope.launch {
        // Posted as true before the request; only the error branch below sets it back to false.
        loginError.postValue(true)
        when (val apiResult = authRepository.login(email, password)) {
            is ApiResult.ApiSuccess -> {
                // The identify call and REGISTRATION event happen only when the account reports a
                // first login; the name is sent as "first last", joined by one space.
                if (apiResult.data.isFirstLogin) {
                    TikTokBusinessSdk.identify(
                        apiResult.data.id.toString(),
                        apiResult.data.firstName + " " + apiResult.data.lastName,
                        null,
                        apiResult.data.email
                    )
                    TikTokBusinessSdk.trackTTEvent(EventName.REGISTRATION)
                }
                // setupTracker runs only if saveUserLogin invokes this completion, and again only
                // on a first login.
                saveUserLogin(
                    id = apiResult.data.id,
                    completion = {
                        if (apiResult.data.isFirstLogin)
                            setupTracker(
                                userId = apiResult.data.id,
                                username = apiResult.data.firstName + " " + apiResult.data.lastName,
                                email = apiResult.data.email
                            )
                    },
                    accessToken = apiResult.data.accessToken,
                    refreshToken = apiResult.data.refreshToken,
                    email = apiResult.data.email,
                    firstName = apiResult.data.firstName,
                    lastName = apiResult.data.lastName,
                    isFirstLogin = apiResult.data.isFirstLogin,
                )
            }
            is ApiResult.ApiError -> {
                // On error, the message, the false flag and the wrapped exception are posted in
                // that order.
                currentStep.postValue(apiResult.exception.message)
                loginError.postValue(false)
                loginResult.postValue(Event(apiResult.exception))
            }
        }
    }
}
