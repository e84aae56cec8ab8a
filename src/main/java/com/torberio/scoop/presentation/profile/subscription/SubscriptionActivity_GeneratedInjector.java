/*
 * Declares one injection method that takes a SubscriptionActivity; an implementing component
 * supplies its body.
 */
package com.torberio.scoop.presentation.profile.subscription;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
