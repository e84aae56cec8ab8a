package com.torberio.scoop.presentation.auth.forgotpassword;

/**
 * Lets the injector fill the injected members of a ForgotPasswordActivity instance.
 */
public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
