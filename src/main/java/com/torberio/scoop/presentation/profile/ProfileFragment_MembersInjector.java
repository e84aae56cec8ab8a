/*
 * Fills a ProfileFragment's firebaseAnalyticsManager and preferences fields from two Providers.
 * injectMembers takes one value from each Provider on every call and passes them to the static
 * setters, analytics first, then preferences. The static setters can also be called on their own
 * with values the caller already holds. They assign the fields directly, so those fields must be
 * reachable from this package.
 */
package com.torberio.scoop.presentation.profile;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public ProfileFragment_MembersInjector(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new ProfileFragment_MembersInjector(firebaseAnalyticsManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each call to injectMembers asks both Providers again, so whether the fragment gets a shared
    // or a new instance depends on how each Provider is bound.
    injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Plain assignment that overwrites any value already in the field, with no null check.
   */
  public static void injectFirebaseAnalyticsManager(ProfileFragment instance,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
  }

  public static void injectPreferences(ProfileFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
