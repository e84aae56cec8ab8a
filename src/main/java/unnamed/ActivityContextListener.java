/*
 * Injects one of six Hilt activities from a single listener type. The constructor stores the
 * activity object and an int kind. When onContextAvailable runs, the kind selects which Hilt base
 * class the activity is cast to and which generated injector method is called. Each branch checks
 * and sets that activity's own injected flag before injecting.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.torberio.scoop.presentation.login.Hilt_LoginActivity;
import com.torberio.scoop.presentation.login.LoginActivity;
import com.torberio.scoop.presentation.login.LoginActivity_GeneratedInjector;
import com.torberio.scoop.presentation.main.Hilt_MainActivity;
import com.torberio.scoop.presentation.main.MainActivity;
import com.torberio.scoop.presentation.main.MainActivity_GeneratedInjector;
import com.torberio.scoop.presentation.notification.Hilt_NotificationActivity;
import com.torberio.scoop.presentation.notification.NotificationActivity;
import com.torberio.scoop.presentation.notification.NotificationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.onboarding.Hilt_OnBoardingActivity;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity;
import com.torberio.scoop.presentation.onboarding.OnBoardingActivity_GeneratedInjector;
import com.torberio.scoop.presentation.otp.Hilt_OtpVerificationActivity;
import com.torberio.scoop.presentation.otp.OtpVerificationActivity;
import com.torberio.scoop.presentation.otp.OtpVerificationActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity;
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity_GeneratedInjector;
import com.torberio.scoop.presentation.profile.changePassword.Hilt_ChangePasswordActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Context-available listener that a Hilt activity base registers in its constructor; it injects
 * the activity once, the first time its context is available. The index names the activity kind.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
  /**
   * This is typed Object so one listener class can serve every activity kind; each branch casts it
   * to the matching Hilt base.
   */
  public final Object activity;
  /**
   * Only 4, 18, 19, 22, 23 and 24 have branches; any other value ends in the default branch.
   */
  public final int kind;

  public ActivityContextListener(Object activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public void onContextAvailable(Context context) {
    switch (kind) {
      // Kind 4 is ChangePasswordActivity. The generated component is cast to that activity's
      // injector interface, and unsafeCast turns the Hilt base into the concrete activity type the
      // inject method takes.
      case 4: {
        Hilt_ChangePasswordActivity a = (Hilt_ChangePasswordActivity) activity;
        if (!a.injected) {
          // The flag is set before the injector call, so any later call for this activity sees it
          // set and skips, even one made while injection is still running.
          a.injected = true;
          ((ChangePasswordActivity_GeneratedInjector) a.generatedComponent()).injectChangePasswordActivity(UnsafeCasts.<ChangePasswordActivity>unsafeCast(a));
        }
        // Returning here keeps control from reaching the next case.
        return;
      }
      // Kinds 18, 19, 22, 23 and 24 repeat the same steps for the login, main, notification,
      // onboarding and OTP verification activities.
      case 18: {
        Hilt_LoginActivity a = (Hilt_LoginActivity) activity;
        if (!a.injected) {
          a.injected = true;
          ((LoginActivity_GeneratedInjector) a.generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(a));
        }
        return;
      }
      case 19: {
        Hilt_MainActivity a = (Hilt_MainActivity) activity;
        if (!a.injected) {
          a.injected = true;
          ((MainActivity_GeneratedInjector) a.generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(a));
        }
        return;
      }
      case 22: {
        Hilt_NotificationActivity a = (Hilt_NotificationActivity) activity;
        if (!a.injected) {
          a.injected = true;
          ((NotificationActivity_GeneratedInjector) a.generatedComponent()).injectNotificationActivity(UnsafeCasts.<NotificationActivity>unsafeCast(a));
        }
        return;
      }
      case 23: {
        Hilt_OnBoardingActivity a = (Hilt_OnBoardingActivity) activity;
        if (!a.injected) {
          a.injected = true;
          ((OnBoardingActivity_GeneratedInjector) a.generatedComponent()).injectOnBoardingActivity(UnsafeCasts.<OnBoardingActivity>unsafeCast(a));
        }
        return;
      }
      case 24: {
        Hilt_OtpVerificationActivity a = (Hilt_OtpVerificationActivity) activity;
        if (!a.injected) {
          a.injected = true;
          ((OtpVerificationActivity_GeneratedInjector) a.generatedComponent()).injectOtpVerificationActivity(UnsafeCasts.<OtpVerificationActivity>unsafeCast(a));
        }
        return;
      }
      default:
        // A kind with no branch fails here with the kind in the message, rather than leaving the
        // activity uninjected without notice.
        throw new IllegalArgumentException("Unknown activity kind " + kind);
    }
  }
}
