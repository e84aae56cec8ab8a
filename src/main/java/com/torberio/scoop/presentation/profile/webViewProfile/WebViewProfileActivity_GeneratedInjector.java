/*
 * Declares one injection method that takes a WebViewProfileActivity; an implementing component
 * supplies its body.
 */
package com.torberio.scoop.presentation.profile.webViewProfile;

public interface WebViewProfileActivity_GeneratedInjector {
  void injectWebViewProfileActivity(WebViewProfileActivity webViewProfileActivity);
}
