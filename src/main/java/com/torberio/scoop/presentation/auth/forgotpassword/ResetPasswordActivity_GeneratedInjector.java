package com.torberio.scoop.presentation.auth.forgotpassword;

/**
 * Lets the injector fill the injected members of a ResetPasswordActivity instance.
 */
public interface ResetPasswordActivity_GeneratedInjector {
  void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);
}
