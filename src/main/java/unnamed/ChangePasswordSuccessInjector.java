/*
 * Injection point that a dependency graph implements to supply the change-password success
 * activity's dependencies.
 */
package unnamed;

import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity;

public interface ChangePasswordSuccessInjector {

    void injectChangePasswordSuccessActivity(ChangePasswordSuccessActivity changePasswordSuccessActivity);
}
