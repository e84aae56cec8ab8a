/*
 * Declares one entry point that takes a ChangePasswordSuccessActivity instance for dependency
 * member injection.
 */
package com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess;

public interface ChangePasswordSuccessActivity_GeneratedInjector {
  void injectChangePasswordSuccessActivity(
      ChangePasswordSuccessActivity changePasswordSuccessActivity);
}
