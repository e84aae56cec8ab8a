/*
 * Declares the injection entry point through which Dagger fills the dependencies of a
 * ResendEmailVerificationActivity.
 */
package com.torberio.scoop.presentation.resendEmail;

public interface ResendEmailVerificationActivity_GeneratedInjector {
  void injectResendEmailVerificationActivity(
      ResendEmailVerificationActivity resendEmailVerificationActivity);
}
