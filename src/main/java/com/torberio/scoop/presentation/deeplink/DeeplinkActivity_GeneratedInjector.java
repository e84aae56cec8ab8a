/*
 * Declares one method that injects dependencies into a given DeeplinkActivity.
 */
package com.torberio.scoop.presentation.deeplink;

public interface DeeplinkActivity_GeneratedInjector {
  void injectDeeplinkActivity(DeeplinkActivity deeplinkActivity);
}
