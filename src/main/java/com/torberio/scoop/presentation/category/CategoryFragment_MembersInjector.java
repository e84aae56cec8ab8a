/*
 * Sets CategoryFragment's firebaseAnalyticsManager field after construction, using a provider.
 * create builds the injector from that provider. The static setter assigns the field directly, so
 * the field cannot be private.
 */
package com.torberio.scoop.presentation.category;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public CategoryFragment_MembersInjector(Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<CategoryFragment> create(Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new CategoryFragment_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // The provider is asked on every call, so each injection gets whatever it returns at that
    // time.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  // Static, so a caller can set the field to a chosen manager without any provider.
  public static void injectFirebaseAnalyticsManager(CategoryFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }
}
