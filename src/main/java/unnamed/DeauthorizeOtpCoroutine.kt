/*
 * Extends the OTP verification view model with a suspend call that deauthorizes through the login
 * repository and reports the outcome through its LiveData fields, keeping the loading flag on for
 * the whole request.
 */
package unnamed

import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.remote.responses.auth.login.otp.OtpDeauthorizeResponse
import com.torberio.scoop.presentation.otp.OtpVerificationViewModel
import kotlinx.coroutines.delay

suspend fun OtpVerificationViewModel.deauthorizeOtp(deauthorizeRequest: DeauthorizeRequest) {
    loading.postValue(true)
    try {
    // The pause runs inside try, so cancelling the coroutine here still resets loading in finally.
    delay(400)

    when (val otpResponse = loginRepository.deauthorize(deauthorizeRequest)) {
        is UiState.SuccessState -> {
            otpResponse.data?.let { data ->
                (data.body as OtpDeauthorizeResponse?)?.data?.let {
                    errorMessage.postValue(it)
                }
            }
        }
        is UiState.ErrorState -> {
            verificationSuccess.postValue(otpResponse.errorMessage)
        }
        is NoMessageErrorState -> {
            verificationSuccess.postValue("")
        }
    }
    } finally {
    // Every branch falls through here, so loading is reset however the repository call ends.
    loading.postValue(false)
    }
}
