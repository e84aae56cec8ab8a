package com.torberio.scoop.presentation.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AuthRemoteSource
import unnamed.SmartPinRegistrar

class AuthViewModel @Inject constructor(
    private val repository: SmartPinRegistrar,
    private val checkEmailStatusUseCase: AuthRemoteSource
) : ViewModel() {

    val emailStatus = MutableLiveData<AuthEmailResult>()
    val registerStatus = MutableLiveData<String>()

    private var currentEmail = ""

    /**
     * Runs on IO, so postValue is used. SUCCESS is posted only if registerSmartPin returns without
     * throwing, and a null session sends a null entity.
     */
    fun registerUser(smartPinSession: SmartPinSession? = null): Job =
        viewModelScope.launch(Dispatchers.IO) {

            repository.registerUser(currentEmail, smartPinSession)
            registerStatus.postValue("SUCCESS")}

    /**
     * Asks the server to mail a reset link to [email]. The result, success or error, is posted to
     * emailStatus.
     */
    fun forgotPassword(email: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
            currentEmail = email
            emailStatus.postValue(checkEmailStatusUseCase.authRepository.forgotPassword(email))
        }

}
