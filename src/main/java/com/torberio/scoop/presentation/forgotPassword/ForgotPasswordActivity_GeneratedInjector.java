/*
 * Declares the single method through which a Hilt component injects dependencies into a
 * ForgotPasswordActivity.
 */
package com.torberio.scoop.presentation.forgotPassword;

public interface ForgotPasswordActivity_GeneratedInjector {
  void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
