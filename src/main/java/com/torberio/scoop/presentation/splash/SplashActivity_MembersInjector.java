/*
 * Fills three fields of a SplashActivity from providers held since construction. injectMembers
 * asks each provider for a value, in the order user preferences, Firebase analytics, internal
 * analytics. It hands each value to a static setter that assigns the field by plain access, so
 * those fields must be visible from this package. The static setters can also be called alone to
 * set one field with a ready value, skipping the providers.
 */
package com.torberio.scoop.presentation.splash;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // Providers are stored unresolved, so nothing is fetched until injectMembers runs.
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider;

  public SplashActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.internalAnalyticsManagerProvider = internalAnalyticsManagerProvider;
  }

  // Takes the same arguments as the constructor and returns a new injector on each call.
  public static MembersInjector<SplashActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider) {
    return new SplashActivity_MembersInjector(userPreferencesProvider, firebaseAnalyticsManagerProvider, internalAnalyticsManagerProvider);
  }

  // Each call queries every provider again, so whether the activity gets shared or fresh objects
  // depends on how each provider is bound.
  @Override
  public void injectMembers(SplashActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    injectInternalAnalyticsManager(instance, internalAnalyticsManagerProvider.get());
  }

  public static void injectUserPreferences(SplashActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectFirebaseAnalyticsManager(SplashActivity instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  public static void injectInternalAnalyticsManager(SplashActivity instance,
      InternalAnalyticsManager internalAnalyticsManager) {
    instance.internalAnalyticsManager = internalAnalyticsManager;
  }
}
