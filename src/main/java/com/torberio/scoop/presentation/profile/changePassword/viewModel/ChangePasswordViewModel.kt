package com.torberio.scoop.presentation.profile.changePassword.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.SmartPinRegistrar

class ChangePasswordViewModel @Inject constructor(
    val repository: SmartPinRegistrar,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    companion object {
        const val CHILD_INITIATE = 0
        const val CHILD_FAILED = 1
        const val CHILD_PASSED = 2
    }

    private val mutableState = MutableStateFlow(PasswordState())
    val state: StateFlow<PasswordState> = mutableState.asStateFlow()

    val eventLiveData = MutableLiveData<Event<SmartPinActionState.Event?>>()
    private val passwordMatchLiveData = MutableLiveData<Boolean>()
    val oldPassword = MutableStateFlow("")
    val newPassword = MutableStateFlow("")
    val confirmPassword = MutableStateFlow("")
    fun checkPasswordMatch() {
        // This returns early while either field already shows an error or any field is empty. The
        // previous flag and LiveData value are then left as they were.
        if (state.value.newPasswordHasError || state.value.confirmPasswordHasError) return
        if (oldPassword.value.isEmpty() ||
            newPassword.value.isEmpty()
            || confirmPassword.value.isEmpty()
        ) return
        // Here "match" means the new password equals the old one, which flags the new password as
        // an error. passwordMatchLiveData holds true in that case.
        val match = oldPassword.value == newPassword.value
        passwordMatchLiveData.value = match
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
        // This runs after the confirm flag is updated, so the early return sees the new
        // confirmPasswordHasError.
        checkPasswordMatch()
    }

    fun updateSubmitButtonState() {
        // While any field is empty, submitButtonEnable keeps its last value.
        if (oldPassword.value.isNotEmpty() && newPassword.value.isNotEmpty() && confirmPassword.value.isNotEmpty()) {
            // `passwordMatchLiveData` is null until checkPasswordMatch has run to completion. Null
            // fails the `== false` test, so the button stays disabled.
            mutableState.update { state ->
                state.copy(
                    submitButtonEnable = !state.newPasswordHasError && !state.confirmPasswordHasError
                            && passwordMatchLiveData.value == false
                )
            }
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
