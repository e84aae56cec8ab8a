/*
 * Fills the FirebaseAnalyticsManager field of a CheckoutValidationActivity under Dagger's
 * MembersInjector contract. An instance keeps a Provider and reads it on each injectMembers call.
 * It then routes the value through the static setter, which code that already holds a manager can
 * also call on its own.
 */
package com.torberio.scoop.presentation.checkout.validation;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutValidationActivity_MembersInjector implements MembersInjector<CheckoutValidationActivity> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public CheckoutValidationActivity_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<CheckoutValidationActivity> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new CheckoutValidationActivity_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutValidationActivity instance) {
    // The provider is read here rather than at construction, so nothing is resolved until an
    // activity is actually injected.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(CheckoutValidationActivity instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    // The field is written directly from another class, so it cannot be private in
    // CheckoutValidationActivity.
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
