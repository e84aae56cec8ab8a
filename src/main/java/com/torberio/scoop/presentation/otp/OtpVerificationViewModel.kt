/*
 * Holds the OTP screen's state as LiveData and runs its two server calls through LoginRepository.
 * verifyOtp sorts each message from the verification flow into success, failure or an error text.
 * deauthorizeOtp asks for a new code and publishes its attempt counts or an error. Both set
 * loading to true on the calling thread before launching. verifyOtp clears loading after each
 * message, while deauthorizeOtp clears it once the flow completes.
 */
package com.torberio.scoop.presentation.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.remote.requestBody.login.VerifyOtpRequest
import com.torberio.scoop.data.remote.responses.auth.login.otp.OtpDeauthorizeResponseData
import com.torberio.scoop.data.repository.auth.login.LoginRepository
import com.torberio.scoop.data.utils.state.LoginState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpVerificationViewModel @JvmOverloads @Inject constructor(
    private val loginRepository: LoginRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    ViewModel() {

    val loading = MutableLiveData(false)

    val errorMessage = MutableLiveData<String>()

    /**
     * The value stays null until the first verification result, and the activity ignores null.
     */
    val verificationSuccess = MutableLiveData<Boolean?>()

    /** The attempt counts of a code the server has sent again. */
    val deauthorizeResponse = MutableLiveData<OtpDeauthorizeResponseData>()

    /**
     * Verifies the typed code. The repository hands on the server's message: the deauthorized
     * message is a success, an invalid or expired code a failure, anything else an error text.
     */
    fun verifyOtp(request: VerifyOtpRequest) {
        loading.value = true
        viewModelScope.launch {
            // This runs on viewModelScope's default main dispatcher, so the values are set
            // directly.
            loginRepository.verifyOtpDeauthorize(request).collect { message ->
                when (message) {
                    MESSAGE_DEAUTHORIZED -> verificationSuccess.value = true
                    MESSAGE_INVALID, MESSAGE_EXPIRED -> verificationSuccess.value = false
                    else -> errorMessage.value = message
                }
                loading.value = false
            }
        }
    }

    /** Asks the server to send a new code. */
    fun deauthorizeOtp(request: DeauthorizeRequest) {
        loading.value = true
        // This runs on ioDispatcher, so every update below uses postValue.
        viewModelScope.launch(ioDispatcher) {
            loginRepository.requestDeauthorize(request).collect { state ->
                when (state) {
                    is LoginState.Success -> state.data.body()?.data?.let { deauthorizeResponse.postValue(it) }
                    is LoginState.Error -> errorMessage.postValue(state.errorMessage)
                    LoginState.NetworkError -> errorMessage.postValue(OtpVerificationActivity.INTERNET_CONNECTION)
                }
            }
            // loading is cleared only after collect returns, meaning the flow has completed.
            loading.postValue(false)
        }
    }

    private companion object {
        const val MESSAGE_DEAUTHORIZED = "oldest device has been deauthorized, please log in"
        const val MESSAGE_INVALID = "otp code is invalid"
        const val MESSAGE_EXPIRED = "otp code is expired"
    }
}
