/*
 * Declares one entry point that takes a ChangePasswordActivity for member injection.
 */
package com.torberio.scoop.presentation.profile.changePassword;

public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
