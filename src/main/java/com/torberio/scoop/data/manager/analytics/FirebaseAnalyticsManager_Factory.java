/*
 * Creates FirebaseAnalyticsManager objects for Dagger through the class's own constructor rather
 * than a module method, using a FirebaseAnalytics and a UserPreferences taken from providers.
 * get() resolves both providers and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.torberio.scoop.data.manager.analytics;

import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsManager_Factory implements Factory<FirebaseAnalyticsManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FirebaseAnalyticsManager_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FirebaseAnalyticsManager get() {
    // No caching happens here: each get() builds a new manager because newInstance always calls
    // new.
    return newInstance(firebaseAnalyticsProvider.get(), userPreferencesProvider.get());
  }

  public static FirebaseAnalyticsManager_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FirebaseAnalyticsManager_Factory(firebaseAnalyticsProvider, userPreferencesProvider);
  }

  public static FirebaseAnalyticsManager newInstance(FirebaseAnalytics firebaseAnalytics,
      UserPreferences userPreferences) {
    // Unlike the module-based factories, no null check is needed, since a constructor cannot
    // return null.
    return new FirebaseAnalyticsManager(firebaseAnalytics, userPreferences);
  }
}
