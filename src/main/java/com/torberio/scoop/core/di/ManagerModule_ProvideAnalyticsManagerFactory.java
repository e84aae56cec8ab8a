/*
 * Builds the FirebaseAnalyticsManager for the dependency graph. get pulls a FirebaseAnalytics and
 * a UserPreferences from the two held providers and passes them to the static
 * provideAnalyticsManager, which calls ManagerModule.INSTANCE and rejects a null result. The
 * factory caches nothing, so each get resolves both providers and calls the module method again.
 */
package com.torberio.scoop.core.di;

import com.torberio.scoop.core.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideAnalyticsManagerFactory implements Factory<FirebaseAnalyticsManager> {
  /**
   * Source of the analytics object handed to the manager; read on every get, never stored as a
   * value.
   */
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
    // Providers are read in parameter order, analytics first, then preferences; each get asks both
    // providers again.
    return provideAnalyticsManager(firebaseAnalyticsProvider.get(), userPreferencesProvider.get());
  }

  public static ManagerModule_ProvideAnalyticsManagerFactory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // Unlike the stateless factories, create makes a new factory on each call, because each
    // factory carries its own providers.
    return new ManagerModule_ProvideAnalyticsManagerFactory(firebaseAnalyticsProvider, userPreferencesProvider);
  }

  public static FirebaseAnalyticsManager provideAnalyticsManager(FirebaseAnalytics firebaseAnalytics,
      UserPreferences userPreferences) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideAnalyticsManager(firebaseAnalytics, userPreferences));
  }
}
