package com.torberio.scoop.presentation.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.torberio.scoop.presentation.auth.register.EmailValidationStatus
import unnamed.ApiResult
import unnamed.AuthRemoteSource
import unnamed.UiResult
import unnamed.SmartPinRegistrar

class AuthViewModel @Inject constructor(
    private val repository: SmartPinRegistrar,
    private val checkEmailStatusUseCase: AuthRemoteSource
) : ViewModel() {

    val emailStatus = MutableLiveData<AuthEmailResult>()
    val registerStatus = MutableLiveData<UiResult>()

    private var currentEmail = ""

    /**
     * Runs on IO, so postValue is used. SUCCESS is posted only if the registration is not refused.
     */
    fun registerUser(smartPinSession: SmartPinSession? = null): Job =
        viewModelScope.launch(Dispatchers.IO) {

            val result = repository.registerUser(currentEmail, smartPinSession)
            registerStatus.postValue(
                if (result is ApiResult.ApiError) UiResult.Error(result.exception) else UiResult.Success("SUCCESS")
            )}

    /** Registers [email]; the shared text that started the screen is not sent. */
    fun register(email: String, sharedText: String, smartPinSession: SmartPinSession?): Job {
        currentEmail = email
        registerStatus.value = UiResult.Loading
        return registerUser(smartPinSession)
    }

    /** Posts whether [email] is still free to emailStatus, as an EmailValidationStatus. */
    fun validateEmail(email: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            currentEmail = email
            val result = checkEmailStatusUseCase.authRepository.fetchUserStatus(email)
            emailStatus.postValue(
                if (result is ApiResult.ApiSuccess) ApiResult.ApiSuccess(EmailValidationStatus.of(result.data)) else result
            )
        }

    /**
     * Asks the server to mail a reset link to [email]. The result, success or error, is posted to
     * emailStatus.
     */
    suspend fun resetPassword(email: String) {
        currentEmail = email
        emailStatus.postValue(checkEmailStatusUseCase.authRepository.forgotPassword(email))
    }

}
