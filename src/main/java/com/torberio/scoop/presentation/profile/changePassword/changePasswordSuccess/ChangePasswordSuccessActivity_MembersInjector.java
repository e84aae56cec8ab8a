/*
 * Sets a ChangePasswordSuccessActivity's userPreferences field from a Provider of UserPreferences.
 * injectMembers asks the Provider for a value on each call and hands it to the static
 * injectUserPreferences. Callers that already hold a UserPreferences can call that setter
 * directly, without an injector instance.
 */
package com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordSuccessActivity_MembersInjector implements MembersInjector<ChangePasswordSuccessActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public ChangePasswordSuccessActivity_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<ChangePasswordSuccessActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new ChangePasswordSuccessActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(ChangePasswordSuccessActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(ChangePasswordSuccessActivity instance,
      UserPreferences userPreferences) {
    // Direct field write: a null argument is stored as null, and an earlier value is replaced.
    instance.userPreferences = userPreferences;
  }
}
