/*
 * Sets the Firebase analytics manager field of a StoreFragment. injectMembers fetches a value from
 * the provider passed at construction and assigns it through a static setter. That setter writes
 * the field by direct access and can also be called on its own with a value the caller already
 * holds.
 */
package com.torberio.scoop.presentation.store;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;

import dagger.MembersInjector;

import unnamed.KeystoreVersionStore;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public StoreFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new StoreFragment_MembersInjector(firebaseAnalyticsManagerProvider);
  }

  // The provider is queried on every call, so repeated injection may assign a different object,
  // depending on how the provider is bound.
  @Override
  public void injectMembers(StoreFragment instance) {
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
  }

  public static void injectFirebaseAnalyticsManager(StoreFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  public static void injectConfigPrefs(StoreFragment instance, KeystoreVersionStore configPrefs) {
    instance.configPrefs = configPrefs;
  }
}
