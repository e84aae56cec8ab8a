/*
 * Declares one injection method that takes a NewsLetterActivity; an implementing component
 * supplies its body.
 */
package com.torberio.scoop.presentation.profile.newsletter;

public interface NewsLetterActivity_GeneratedInjector {
  void injectNewsLetterActivity(NewsLetterActivity newsLetterActivity);
}
