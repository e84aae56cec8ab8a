/*
 * Declares a single method that receives an EmailVerificationActivity for injection.
 */
package unnamed;

import com.torberio.scoop.presentation.auth.verification.EmailVerificationActivity;

public interface EmailVerificationInjector {
    void injectEmailVerificationActivity(EmailVerificationActivity emailVerificationActivity);
}
