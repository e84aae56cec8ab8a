/*
 * Declares one injection method that takes a NewsLetterSuccessActivity; an implementing component
 * supplies its body.
 */
package com.torberio.scoop.presentation.profile.newsletter;

public interface NewsLetterSuccessActivity_GeneratedInjector {
  void injectNewsLetterSuccessActivity(NewsLetterSuccessActivity newsLetterSuccessActivity);
}
