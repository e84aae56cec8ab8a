/*
 * Observer callback for an OTP verification screen, with behaviour chosen by the variant fixed at
 * construction. Variant 0 shows or hides the loading view, and variant 1 copies attempt counts
 * from a deauthorize response into the activity and starts its timer. Any other variant maps a
 * server message string to a localized toast. Each branch casts the incoming value to the type it
 * expects.
 */
package unnamed

import android.view.View
import com.torberio.scoop.data.remote.responses.auth.login.otp.OtpDeauthorizeResponseData
import com.torberio.scoop.presentation.otp.OtpVerificationActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

// variant 0 observes loading, 1 the deauthorize response, any other value the error message
class OtpVerificationObserver(
    val activity: OtpVerificationActivity,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val bool = value as Boolean

                val loadingView: View = activity.binding.loadingView

                if (bool) {
                    loadingView.visibility = View.VISIBLE
                } else {
                    loadingView.visibility = View.GONE
                }
            }
            1 -> {
                val data = value as OtpDeauthorizeResponseData
                // A null count in the response keeps the activity's current value.
                activity.currentAttempt = data.currentAttempt ?: activity.currentAttempt
                activity.maxAttempt = data.maxAttempt ?: activity.maxAttempt
                activity.timer.start()
            }
            else -> {
                val message = value as String
                // Messages must match exactly; anything else, including a difference only in
                // letter case, shows the generic retry message.
                val string = when (message) {
                    "oldest device has been deauthorized, please log in" ->
                        activity.getString(R.string.verify_otp_success)
                    "you have reached maximum deauth device limit" ->
                        activity.getString(R.string.text_maximum_verify_otp_title)
                    "otp code is expired" ->
                        activity.getString(R.string.expired_otp_code)
                    "you have reached maximum otp request" ->
                        activity.getString(R.string.reach_maximum_resend_otp)
                    "internet" ->
                        activity.getString(R.string.error_internet_connection)
                    "otp code is invalid" ->
                        activity.getString(R.string.invalid_otp_code)
                    else ->
                        activity.getString(R.string.text_something_wrong_please_retry_later)
                }
                activity.showCustomToast(string)

                // After the toast, a second match adds side effects: expired or invalid codes turn
                // the PIN field red, and the deauthorized message leaves the screen.
                when (message) {
                    "otp code is expired", "otp code is invalid" -> {
                        val color = ContextCompat.getColor(activity, R.color.red_error_value)
                        activity.binding.pinFieldOtp.setHighlightPaintColor(color)
                        activity.binding.pinFieldOtp.setTextColor(color)
                    }
                    "oldest device has been deauthorized, please log in" -> {
                        // Back is dispatched before finish(), so handlers registered on the
                        // dispatcher see it first.
                        activity.onBackPressedDispatcher.onBackPressed()
                        activity.finish()
                    }
                }
            }
        }
    }
}
