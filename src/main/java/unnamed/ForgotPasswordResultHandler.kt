/*
 * Handles a forgot-password request result: for any non-null ApiResult it hides the loading view
 * and re-enables the send button, then opens the success screen or shows an error.
 */
package unnamed

import com.torberio.scoop.core.UserAuthException
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.auth.success.SuccessSendEmailActivity
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage

class ForgotPasswordResultHandler(val activity: ForgotPasswordActivity) : Function1<Any?, Unit> {
    override fun invoke(resource: Any?) {
        if (resource != null) {
            // A non-null value that is not an ApiResult throws ClassCastException here.
            val result = resource as ApiResult<*>
            activity.binding.loadingView.setGone()
            activity.binding.btnSend.isEnabled = true
            when (result) {
                is ApiResult.ApiSuccess -> {
                    val successMsg = activity.getString(Strings.text_resend_email_forgot_password)
                    SuccessSendEmailActivity.start(activity, successMsg)
                }
                is ApiResult.ApiError -> {
                    val e = result.exception
                    // Auth errors show their own message as a toast and call
                    // setEmailFieldState(true); other exceptions go to the generic error toast.
                    if (e is UserAuthException) {
                        var errorMessage = e.message ?: ""
                        // A null or empty message falls back to the unknown-error string.
                        if (errorMessage.isEmpty()) {
                            errorMessage = activity.getString(Strings.error_unknown)
                        }
                        activity.showCustomToast(errorMessage, 1)
                        activity.setEmailFieldState(true)
                    } else {
                        activity.showToastErrorMessage(e)
                    }
                }
            }
        }
    }
}
