/*
 * Watches the OTP pin field. Each edit recolors the field and rewrites its text in upper case.
 * Once the text is six characters, the upper-cased code is sent with the activity's email and
 * password to the view model for verification.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.data.remote.requestBody.login.VerifyOtpRequest
import com.torberio.scoop.databinding.ActivityOtpVerificationBinding
import com.torberio.scoop.presentation.otp.OtpVerificationActivity
import java.util.Locale

class OtpTextWatcher(
    val activity: OtpVerificationActivity,
    val binding: ActivityOtpVerificationBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val textColor = ColorResolver.getColor(activity, ColorResIds.new_neutral_700)
        binding.pinFieldOtp.setHighlightPaintColor(textColor)
        binding.pinFieldOtp.setTextColor(textColor)

        // Detaching before setText keeps the rewrite from calling this watcher again and
        // recursing.
        binding.pinFieldOtp.removeTextChangedListener(this)
        binding.pinFieldOtp.setText(s.toString().uppercase(Locale.ROOT))

        binding.pinFieldOtp.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {

        // Only exactly six characters send a request; shorter or longer text sends nothing.
        if (s?.length == 6) {
            val model = activity.viewModel
            val request = VerifyOtpRequest(
                email = activity.emailArgs,
                password = activity.passwordArgs,
                otpCode = s.toString().uppercase(Locale.ROOT)
            )
            model.verifyOtp(request)
        }
    }
}
