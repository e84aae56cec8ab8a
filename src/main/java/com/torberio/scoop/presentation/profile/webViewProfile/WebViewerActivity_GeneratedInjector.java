package com.torberio.scoop.presentation.profile.webViewProfile;

/**
 * Lets the injector fill the injected members of a WebViewerActivity instance.
 */
public interface WebViewerActivity_GeneratedInjector {
  void injectWebViewerActivity(WebViewerActivity webViewerActivity);
}
