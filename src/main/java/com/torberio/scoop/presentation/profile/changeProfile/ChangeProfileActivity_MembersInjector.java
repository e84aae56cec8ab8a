/*
 * Sets a ChangeProfileActivity's preferences field from a Provider of UserPreferences.
 * injectMembers asks the Provider for a value on every call and passes it to the static
 * injectPreferences. That setter can also be called directly with an existing value.
 */
package com.torberio.scoop.presentation.profile.changeProfile;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeProfileActivity_MembersInjector implements MembersInjector<ChangeProfileActivity> {
  private final Provider<UserPreferences> preferencesProvider;

  public ChangeProfileActivity_MembersInjector(Provider<UserPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeProfileActivity> create(
      Provider<UserPreferences> preferencesProvider) {
    return new ChangeProfileActivity_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ChangeProfileActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ChangeProfileActivity instance,
      UserPreferences preferences) {
    // Direct assignment with no null check; it replaces any value already in the field.
    instance.preferences = preferences;
  }
}
