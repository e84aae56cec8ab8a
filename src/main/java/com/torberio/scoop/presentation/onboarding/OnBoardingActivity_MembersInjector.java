/*
 * Injects one field, userPreferences, into an OnBoardingActivity. The constructor stores the
 * provider, and injectMembers fetches one value from it on each call and passes that value to the
 * static setter.
 */
package com.torberio.scoop.presentation.onboarding;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public OnBoardingActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new OnBoardingActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Assigns the field directly, so it needs non-private access in OnBoardingActivity. It can also
   * be used alone when a UserPreferences value is already at hand.
   */
  public static void injectUserPreferences(OnBoardingActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
