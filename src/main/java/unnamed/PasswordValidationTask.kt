/*
 * Debounced password check: after a delay it acts only if no newer input replaced the pending
 * value. It then stores the password in the view model, sets the overall error flag and each
 * requirement flag, rechecks the confirmation if present, refreshes the submit button and scrolls
 * the activity down.
 */
package unnamed

import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun validatePasswordTask(
    delayMillis: Long,
    passwordAttemptRef: ValueHolder3<Any?>,
    p: String,
    activity: ResetPasswordActivity
) {
    delay(delayMillis)
    // If the holder changed during the delay, a later call owns the check and this one does
    // nothing.
    if (passwordAttemptRef.value == p) {
        val vm = activity.viewModel
        vm.password.value = p
        // Needs at least 8 characters, an uppercase letter, a digit and a symbol.
        fun isPasswordValid(password: String): Boolean {
            val length = password.length
            val hasMinLength = length >= 8 && password.isNotEmpty()
            var hasCapital = false
            for (ch in password) {
                if (ch.isUpperCase()) {
                    hasCapital = true
                    break
                }
            }
            var hasNumber = false
            for (ch in password) {
                if (ch.isDigit()) {
                    hasNumber = true
                    break
                }
            }
            var hasSpecialChar = false
            for (ch in password) {
                if (!ch.isLetterOrDigit()) {
                    hasSpecialChar = true
                    break
                }
            }
            return hasMinLength && hasCapital && hasNumber && hasSpecialChar
        }
        val valid = isPasswordValid(vm.password.value)
        // Each requirement state is 2 when met and 1 when not; requireNumberState needs both a
        // digit and a symbol, so "Abcdefg1" gives 1 there and newPasswordHasError true.
        vm.mutableState.update { s -> s.copy(newPasswordHasError = !valid, requireCharsState = if (vm.password.value.length >= 8) 2 else 1, requireCapitalState = if (vm.password.value.any { it.isUpperCase() }) 2 else 1, requireNumberState = if (vm.password.value.any { it.isDigit() } && vm.password.value.any { !it.isLetterOrDigit() }) 2 else 1) }
        // The confirmation depends on the new password, so it is rechecked here, but only once it
        // holds text.
        if (vm.confirmPassword.value.isNotEmpty()) {
            vm.validateConfirmPassword()
        }
        vm.updateSubmitEnabled()
        activity.scrollToBottom()
    }
}
