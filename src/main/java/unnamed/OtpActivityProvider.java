/*
 * Supplies, by index, a value drawn from an OTP verification activity: a freshly inflated view
 * binding, or the email or password string from its launch intent.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import com.torberio.scoop.databinding.ActivityOtpVerificationBinding;
import com.torberio.scoop.presentation.otp.OtpVerificationActivity;

public final class OtpActivityProvider implements Function0 {
    public final int index;
    public final OtpVerificationActivity activity;

    public OtpActivityProvider(OtpVerificationActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ActivityOtpVerificationBinding.inflate(activity.getLayoutInflater());
            case 1:
                // A missing extra gives an empty string rather than null.
                String stringExtra = activity.getIntent().getStringExtra("email");
                return stringExtra != null ? stringExtra : "";
            default:
                // Any index other than 0 and 1 reads the password extra.
                stringExtra = activity.getIntent().getStringExtra("password");
                return stringExtra != null ? stringExtra : "";
        }
    }
}
