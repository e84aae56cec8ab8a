/*
 * Declares one injection method that takes a SubscriptionFragment; an implementing component
 * supplies its body.
 */
package com.torberio.scoop.presentation.profile.subscription.fragment;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
