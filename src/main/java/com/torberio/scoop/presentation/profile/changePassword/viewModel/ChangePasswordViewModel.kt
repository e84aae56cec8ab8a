/*
 * Validates the old, new and confirmation passwords and sends the change request. The fields are
 * public mutable flows; after a field changes, validateNewPassword or validateConfirmPassword
 * updates the per-requirement states in PasswordState. checkPasswordMatch then flags a new
 * password that equals the old one, and updateSubmitButtonState derives submitButtonEnable from
 * the error flags and that match result. changePassword reports each request through
 * eventLiveData.
 */
package com.torberio.scoop.presentation.profile.changePassword.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.core.UserAuthException
import com.torberio.scoop.data.remote.requestBody.changePassword.ChangePasswordRequestBody
import com.torberio.scoop.data.repository.auth.changePassword.ChangePasswordRepository
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.uikit.extension.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.UserAuthErrorType

class ChangePasswordViewModel @Inject constructor(
    val repository: ChangePasswordRepository,
    val app: Application,
) : ViewModel() {
    /**
     * Display states for each requirement; CHILD_INITIATE holds until the first validation.
     */
    companion object {
        const val CHILD_INITIATE = 0
        const val CHILD_FAILED = 1
        const val CHILD_PASSED = 2
    }

    /**
     * Only this class writes the state; observers get the read-only StateFlow.
     */
    private val mutableState = MutableStateFlow(PasswordState())
    val state: StateFlow<PasswordState> = mutableState.asStateFlow()

    /**
     * One event per change request: null content means the password was changed, otherwise the
     * failure to show.
     */
    val eventLiveData = MutableLiveData<Event<Exception?>>()
    /**
     * True when the new password equals the old one. Stays null until checkPasswordMatch runs with
     * all three fields filled and no field errors.
     */
    val passwordMatchLiveData = MutableLiveData<Boolean>()
    /**
     * These flows are public and writable, so callers can set them directly; changePassword also
     * overwrites oldPassword.
     */
    val oldPassword = MutableStateFlow("")
    val newPassword = MutableStateFlow("")
    val confirmPassword = MutableStateFlow("")
    /**
     * Sends the change once every field is filled and the state allows submitting.
     */
    fun changePassword(oldPassword: String) {
        this.oldPassword.value = oldPassword
        if (oldPassword.isEmpty() || newPassword.value.isEmpty() || confirmPassword.value.isEmpty()) return
        // submitButtonEnable is set only by updateSubmitButtonState, so the request depends on
        // validation having already run.
        if (!state.value.submitButtonEnable) return
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the results can be assigned to
            // LiveData.value directly.
            when (val result = repository.changePassword(ChangePasswordRequestBody(oldPassword, newPassword.value))) {
                is ResultState.Success -> eventLiveData.value = Event(null)
                // As at sign-in, a message that names the password marks the old password wrong.
                is ResultState.Error -> eventLiveData.value = Event(
                    UserAuthException(
                        if (result.error.contains("password", true)) UserAuthErrorType.INCORRECT_PASSWORD
                        else UserAuthErrorType.UNKNOWN,
                        result.error
                    )
                )
                is ResultState.NetworkError -> eventLiveData.value = Event(NoInternetException())
            }
        }
    }

    /**
     * Needs at least 8 characters, an uppercase letter and a digit. Each requirement shows
     * CHILD_PASSED or CHILD_FAILED.
     */
    fun validateNewPassword() {
        val password = newPassword.value
        // Example: "abcdefgH" passes length and capital but has no digit, so the number
        // requirement shows CHILD_FAILED and newPasswordHasError is true.
        val hasChars = password.length >= 8
        val hasCapital = password.any { it.isUpperCase() }
        val hasNumber = password.any { it.isDigit() }
        mutableState.update { state ->
            state.copy(
                newPasswordHasError = !(hasChars && hasCapital && hasNumber),
                requireCharsState = if (hasChars) CHILD_PASSED else CHILD_FAILED,
                requireCapitalState = if (hasCapital) CHILD_PASSED else CHILD_FAILED,
                requireNumberState = if (hasNumber) CHILD_PASSED else CHILD_FAILED
            )
        }
        // The confirmation is rechecked only once it has been typed.
        if (confirmPassword.value.isNotEmpty()) validateConfirmPassword()
        // Runs after the state update because it reads newPasswordHasError. It then decides the
        // match value that the submit button needs.
        checkPasswordMatch()
        updateSubmitButtonState()
    }

    fun checkPasswordMatch() {
        // On an error it returns early and passwordMatchLiveData keeps its previous value.
        if (state.value.newPasswordHasError || state.value.confirmPasswordHasError) return
        if (oldPassword.value.isEmpty() ||
            newPassword.value.isEmpty()
            || confirmPassword.value.isEmpty()
        ) return
        val match = oldPassword.value == newPassword.value
        passwordMatchLiveData.value = match
        // Reusing the same old password makes this an error. When the passwords differ this writes
        // false, which is already the case because of the early return.
        mutableState.update { it.copy(newPasswordHasError = match) }
    }

    fun validateConfirmPassword() {
        val match = newPassword.value == confirmPassword.value
        mutableState.update { state ->
            state.copy(
                confirmPasswordHasError = !match,
                requireMatchState = if (match) CHILD_PASSED else CHILD_FAILED
            )
        }
        // The submit button is not recomputed here; only validateNewPassword calls
        // updateSubmitButtonState.
        checkPasswordMatch()
    }

    fun updateSubmitButtonState() {
        // While any field is empty, submitButtonEnable is reset to disabled.
        if (oldPassword.value.isNotEmpty() && newPassword.value.isNotEmpty() && confirmPassword.value.isNotEmpty()) {
            mutableState.update { state ->
                state.copy(
                    submitButtonEnable = !state.newPasswordHasError && !state.confirmPasswordHasError
                            && passwordMatchLiveData.value == false
                )
            }
        } else {
            mutableState.update { it.copy(submitButtonEnable = false) }
        }
    }

    data class PasswordState(
        val oldPasswordHasError: Boolean = false,
        val newPasswordHasError: Boolean = false,
        val confirmPasswordHasError: Boolean = false,
        // Password requirements
        val requireCharsState: Int = CHILD_INITIATE,
        val requireCapitalState: Int = CHILD_INITIATE,
        val requireNumberState: Int = CHILD_INITIATE,
        val requireMatchState: Int = CHILD_INITIATE,
        val submitButtonEnable: Boolean = false,
    )
}
