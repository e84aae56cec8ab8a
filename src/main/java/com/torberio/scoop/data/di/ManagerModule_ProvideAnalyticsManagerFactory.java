/*
 * Builds a FirebaseAnalyticsManager for Dagger by taking a FirebaseAnalytics and a UserPreferences
 * from their providers and handing both to ManagerModule's provideAnalyticsManager. The static
 * create and provideAnalyticsManager methods let callers use this either as a Provider or as a
 * direct call with ready arguments.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAnalyticsManagerFactory implements Factory<FirebaseAnalyticsManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public ManagerModule_ProvideAnalyticsManagerFactory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FirebaseAnalyticsManager get() {
    // Each call asks both providers afresh, in this order, so any scoping or caching is decided by
    // those providers, not here.
    return provideAnalyticsManager(firebaseAnalyticsProvider.get(), userPreferencesProvider.get());
  }

  public static ManagerModule_ProvideAnalyticsManagerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new ManagerModule_ProvideAnalyticsManagerFactory(firebaseAnalyticsProvider, userPreferencesProvider);
  }

  public static FirebaseAnalyticsManager provideAnalyticsManager(
      FirebaseAnalytics firebaseAnalytics, UserPreferences userPreferences) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null manager.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAnalyticsManager(firebaseAnalytics, userPreferences));
  }
}
