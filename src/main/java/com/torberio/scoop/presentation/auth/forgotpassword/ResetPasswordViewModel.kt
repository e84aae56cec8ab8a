/*
 * Keeps the typed password and its confirmation, and turns them into a PasswordState of error
 * flags, requirement-view indices and a submit flag. The state is published as a StateFlow, and
 * one-off outcomes are posted as LiveData events. validateConfirmPassword must run before
 * updateSubmitEnabled, because the submit flag is built from the error flags already in the state.
 * resetPassword sends both values with the token to the repository and reports only a success.
 */
package com.torberio.scoop.presentation.auth.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ApiResult
import unnamed.AuthRepository

class ResetPasswordViewModel @Inject constructor(
    private val repository: AuthRepository,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    sealed interface Event {
        data class RequireNewPassword(val state: PasswordState) : Event
        data object PasswordCreatedSuccessful : Event
    }

    data class PasswordState(
        val newPasswordHasError: Boolean = false,
        val confirmPasswordHasError: Boolean = false,
        val requireCharsState: Int = 0,
        val requireCapitalState: Int = 0,
        val requireNumberState: Int = 0,
        val requireMatchState: Int = 0,
        val submitButtonEnable: Boolean = false,
    )

    companion object {
        /**
         * These are indices of the child views in each requirement indicator. The activity assigns
         * the requirement states directly to displayedChild.
         */
        const val CHILD_INITIATE = 0
        const val CHILD_FAILED   = 1
        const val CHILD_PASSED   = 2
    }

    /**
     * LiveData keeps the last event, so an observer that attaches again receives it once more.
     */
    val events = MutableLiveData<Event>()
    val mutableState = MutableStateFlow(PasswordState())
    val state: StateFlow<PasswordState> = mutableState.asStateFlow()
    val password = MutableStateFlow("")
    val confirmPassword = MutableStateFlow("")

    fun validateConfirmPassword() {
        val newPassword = password.value
        val confirmedPassword = confirmPassword.value
        // Two empty strings are equal but do not count as a match. With "Abc1" and "Abc1", the
        // match indicator becomes 2 and the error flag is cleared. With "" and "", it becomes 1
        // and the error is set.
        val isMatched = newPassword == confirmedPassword && newPassword.isNotEmpty()
        mutableState.update {
            it.copy(
                confirmPasswordHasError = !isMatched,
                requireMatchState = if (isMatched) CHILD_PASSED else CHILD_FAILED,
            )
        }
    }

    fun updateSubmitEnabled() {
        val isPasswordEntered        = password.value.isNotEmpty()
        val isConfirmPasswordEntered = confirmPassword.value.isNotEmpty()
        // While either field is empty, the submit flag is reset to disabled.
        if (isPasswordEntered && isConfirmPasswordEntered) {
            mutableState.update {
                it.copy(
                    submitButtonEnable = !it.newPasswordHasError && !it.confirmPasswordHasError,
                )
            }
        } else {
            mutableState.update { it.copy(submitButtonEnable = false) }
        }

    }

    /** Sends the typed password with the mailed [token]; success is posted as PasswordCreatedSuccessful. */
    suspend fun resetPassword(token: String) {
        // The request takes the password, its confirmation and the token, in this order.
        if (repository.resetPassword(password.value, confirmPassword.value, token) is ApiResult.ApiSuccess) {
            // postValue can be called from the dispatcher thread. Any non-success result posts
            // nothing and leaves the state unchanged.
            events.postValue(Event.PasswordCreatedSuccessful)
        }
    }
}
