/*
 * Fills three fields of an existing MainActivity with values taken from Dagger providers. The
 * providers are stored once, through the constructor or the static create shorthand. injectMembers
 * then pulls one value from each provider and hands it to a static setter that assigns the
 * matching activity field directly. The static setters can also be called on their own when a
 * caller already holds the values.
 */
package com.torberio.scoop.presentation.main;

import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public MainActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    return new MainActivity_MembersInjector(userPreferencesProvider, remoteConfigProvider, trackingServiceProvider);
  }

  /**
   * Values are fetched in a fixed order: user preferences, then remote config, then tracking
   * service. Each provider's get is called once per injection.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectTrackingService(instance, trackingServiceProvider.get());
  }

  /**
   * Writes the field directly, so MainActivity's userPreferences field cannot be private and must
   * be reachable from this package. The same holds for the other two setters.
   */
  public static void injectUserPreferences(MainActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectRemoteConfig(MainActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectTrackingService(MainActivity instance,
      TrackingServiceOld trackingService) {
    instance.trackingService = trackingService;
  }
}
