/*
 * Sets the FirebaseAnalyticsManager field of a LibrarySubscriptionTabFragment. injectMembers pulls
 * one value from the stored provider and delegates the write to the static setter, which callers
 * holding a manager already can also use directly.
 */
package com.torberio.scoop.presentation.library.fragment.subscription.tab;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibrarySubscriptionTabFragment_MembersInjector implements MembersInjector<LibrarySubscriptionTabFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public LibrarySubscriptionTabFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<LibrarySubscriptionTabFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new LibrarySubscriptionTabFragment_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(LibrarySubscriptionTabFragment instance) {
    // The provider is asked anew on each injection, so two tab fragments share a manager only if
    // the provider returns the same instance.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(LibrarySubscriptionTabFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    // Direct field write: the field must not be private, and a null argument is stored as is.
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
