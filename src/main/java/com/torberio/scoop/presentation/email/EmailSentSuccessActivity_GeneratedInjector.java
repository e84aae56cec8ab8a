/*
 * Declares the single method through which a Hilt component injects dependencies into an
 * EmailSentSuccessActivity.
 */
package com.torberio.scoop.presentation.email;

public interface EmailSentSuccessActivity_GeneratedInjector {
  void injectEmailSentSuccessActivity(EmailSentSuccessActivity emailSentSuccessActivity);
}
