/*
 * Injects a single FirebaseAnalyticsManager into a LibrarySubscriptionFragment. The provider kept
 * at construction is queried once per injectMembers call, and its result is written straight to
 * the fragment's field through the static setter.
 */
package com.torberio.scoop.presentation.library.fragment.subscription;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibrarySubscriptionFragment_MembersInjector implements MembersInjector<LibrarySubscriptionFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public LibrarySubscriptionFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<LibrarySubscriptionFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new LibrarySubscriptionFragment_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(LibrarySubscriptionFragment instance) {
    // Calling injectMembers again on the same fragment replaces the field with whatever the
    // provider returns at that moment.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(LibrarySubscriptionFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    // A plain assignment with no null check, so a null from the provider ends up in the field.
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
