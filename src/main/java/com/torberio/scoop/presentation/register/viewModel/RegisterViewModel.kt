/*
 * Drives a registration screen in which email, phone and password inputs pass through debounced
 * validators that set per-field flags and error flags in one UiState. Each setter clears its
 * field's flag and error at once. The collectors started in init then re-validate 1200 ms after
 * typing stops and recompute whether submit is enabled. Submitting sends the current inputs to the
 * repository and posts a success through registerData to analytics. Failures and missing
 * connectivity become boxed values in UiState, and loading and button state are reset after every
 * attempt.
 */
package com.torberio.scoop.presentation.register.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.core.Box
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.data.remote.requestBody.register.RegisterRequestBody
import com.torberio.scoop.data.remote.responses.auth.register.RegisterResponse
import com.torberio.scoop.data.repository.auth.register.RegisterRepository
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.isValidEmail
import com.torberio.scoop.presentation.utils.appextensions.isValidPhoneNumber
import com.torberio.scoop.presentation.utils.utility.connection.InternetConnection
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(
    private val registerRepository: RegisterRepository,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val app: Application,
    private val trackingService: TrackingServiceOld,
) : AndroidViewModel(app) {
    /**
     * showPasswordError has three states: null while the password is blank, otherwise true or
     * false. The error and networkError fields get a new Box for each failure.
     */
    data class UiState(
        val showLoading: Boolean = false,
        val showEmailError: Boolean = false,
        val showPhoneError: Boolean = false,
        val showPasswordError: Boolean? = null,
        val submitButtonEnabled: Boolean = false,
        val error: Box<String?>? = null,
        val networkError: Box<Boolean>? = null
    )

    private val _registerData = MutableLiveData<RegisterResponse>()
    val registerData: LiveData<RegisterResponse> = _registerData

    /**
     * These hold the raw field values. The validators see them only after debounce, but
     * registration reads their latest values directly.
     */
    private val _email = MutableStateFlow(emptyString())
    private val _phoneNumber = MutableStateFlow(emptyString())
    private val _password = MutableStateFlow(emptyString())

    private val _uiStates = MutableStateFlow(UiState())
    val uiStates: StateFlow<UiState> = _uiStates.asStateFlow()

    init {
        // Skip the initial empty value and validate once typing pauses.
        _email.drop(1).debounce(1200).onEach {
            // The email error shows only for non-blank invalid input. Clearing the field hides the
            // error, but the flag stays false and submit stays disabled.
            emailValidated = it.isValidEmail()
            _uiStates.update { state ->
                state.copy(
                    showEmailError = !it.isBlank() && !emailValidated,
                    submitButtonEnabled = allValidated()
                )
            }
        }.launchIn(viewModelScope)

        _phoneNumber.drop(1).debounce(1200).onEach {
            phoneValidated = it.isValidPhoneNumber()
            _uiStates.update { state ->
                state.copy(
                    showPhoneError = !it.isBlank() && !phoneValidated,
                    submitButtonEnabled = allValidated()
                )
            }
        }.launchIn(viewModelScope)

        _password.drop(1).debounce(1200).onEach {
            // A password needs at least eight characters, so a length of 8 passes and a length of
            // 7 fails. A blank password sets showPasswordError to null instead of true.
            passwordValidated = it.length > 7
            _uiStates.update { state ->
                state.copy(
                    showPasswordError = if (!it.isBlank()) !passwordValidated else null,
                    submitButtonEnabled = allValidated()
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The flag is cleared before the value changes, so another field's collector firing during
     * this field's 1200 ms debounce computes allValidated as false. Only the collectors recompute
     * submitButtonEnabled.
     */
    fun setEmail(email: String) {
        emailValidated = false
        _uiStates.update { it.copy(showEmailError = false) }
        _email.value = email
    }

    fun setPassword(password: String) {
        passwordValidated = false
        _uiStates.update { it.copy(showPasswordError = null) }
        _password.value = password
    }

    fun setPhoneNumber(phone: String) {
        phoneValidated = false
        _uiStates.update { it.copy(showPhoneError = false) }
        _phoneNumber.value = phone
    }

    /**
     * Each click launches its own coroutine, and the button is disabled at the start of
     * beginPerformRegister.
     */
    fun onRegisterButtonClicked() {
        viewModelScope.launch {
            beginPerformRegister()
        }
    }

    /**
     * The debounced collectors write these flags and the setters clear them. allValidated enables
     * submit only when all three are true.
     */
    private var emailValidated = false
    private var passwordValidated = false
    private var phoneValidated = false

    private fun allValidated() = emailValidated && phoneValidated && passwordValidated

    private suspend fun beginPerformRegister() {
        _uiStates.update { it.copy(showLoading = true, submitButtonEnabled = false) }

        try {
            // Returning here still runs the finally block, which hides loading and re-enables the
            // button.
            if (!InternetConnection.hasInternetConnection(app)) {
                _uiStates.update { it.copy(networkError = Box(true)) }
                return
            }

            val phoneNumber = _phoneNumber.value
            val email = _email.value
            val password = _password.value

            val state = registerRepository.userRegister(
                RegisterRequestBody(
                    email = email,
                    password = password,
                    phone_number = phoneNumber
                )
            )

            // let is called on a nullable value. A success whose data is not a RegisterResponse
            // therefore posts null and reports empty strings and user id 0.
            if (state is ResultState.Success) {
                (state.data as? RegisterResponse).let { result ->
                    _registerData.postValue(result)
                    val userEmail = result?.email ?: ""
                    val phone = result?.phone_number ?: ""
                    val id = result?.id ?: 0
                    val userName = result?.username ?: ""
                    sendAnalyticsRegister(
                        email = userEmail,
                        phoneNumber = phone,
                        userId = id,
                        userName = userName
                    )
                }
            } else if (state is ResultState.Error) {
                // Error carries the repository's message, while NetworkError maps to the same flag
                // as a missing connection.
                _uiStates.update { it.copy(showLoading = false, error = Box(state.error)) }
            } else if (state is ResultState.NetworkError) {
                _uiStates.update { it.copy(networkError = Box(true)) }
            }
        } catch (t: Throwable) {
            // This catches exceptions thrown by the connectivity check or the repository.
            // NoInternetException becomes a network error, and anything else shows its message,
            // which may be null.
            if (t is NoInternetException) {
                _uiStates.update { it.copy(networkError = Box(true)) }
            } else {
                _uiStates.update { it.copy(error = Box(t.message)) }
            }
        } finally {
            // This runs after success, failure and the early return alike, so the button is
            // enabled again even if the fields no longer validate.
            _uiStates.update { it.copy(showLoading = false, submitButtonEnabled = true) }
        }
    }

    private fun sendAnalyticsRegister(
        email: String,
        phoneNumber: String,
        userId: Int,
        userName: String
    ) {
        // Firebase receives only the email and username, while the phone number and id go into the
        // Insider identifiers built below.
        firebaseAnalyticsManager.sendAnalyticsAuthRegister(
            email = email,
            username = userName
        )
        InsiderIdentifiers()
            .addEmail(email)
            .addUserID(userId.toString())
            .addPhoneNumber(phoneNumber)

        // The signup confirmation goes to Insider first, and then the registration_success event
        // is logged through the tracking service.
        Insider.Instance.signUpConfirmation()
        trackingService.insiderLog("registration_success")
    }

}
