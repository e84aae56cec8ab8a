/*
 * Handles clicks on the OTP verification screen. Type 0 goes back. Any other type shows a toast
 * when the current attempt equals the maximum; otherwise it requests deauthorization with the
 * email and password the activity was started with.
 */
package unnamed

import android.view.View
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.presentation.otp.OtpVerificationActivity

class OtpVerificationClickListener(
    private val activity: OtpVerificationActivity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                if (activity.currentAttempt==activity.maxAttempt){
                    activity.toast(activity.getString(StringResources.chance_send_otp_finished))
                }
                else{
                    activity.viewModel.deauthorizeOtp(DeauthorizeRequest(activity.emailArgs, activity.passwordArgs))
                }
            }
        }
    }
}
