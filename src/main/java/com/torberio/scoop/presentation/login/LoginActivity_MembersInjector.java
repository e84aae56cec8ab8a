/*
 * Fills the userPreferences field of a LoginActivity. The injector stores one provider;
 * injectMembers fetches a UserPreferences from it and passes it to the static
 * injectUserPreferences, which can also be called directly with an existing value.
 */
package com.torberio.scoop.presentation.login;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public LoginActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new LoginActivity_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(LoginActivity instance,
      UserPreferences userPreferences) {
    // Assigns the field directly, so userPreferences in LoginActivity must not be private.
    instance.userPreferences = userPreferences;
  }
}
