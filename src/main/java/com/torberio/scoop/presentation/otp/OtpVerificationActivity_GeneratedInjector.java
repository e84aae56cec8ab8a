/*
 * Declares a single method that injects dependencies into a given OtpVerificationActivity.
 */
package com.torberio.scoop.presentation.otp;

public interface OtpVerificationActivity_GeneratedInjector {
  void injectOtpVerificationActivity(OtpVerificationActivity otpVerificationActivity);
}
