/*
 * Sets a HistoryTransactionFragment's userPreferences field from a Provider of UserPreferences.
 * injectMembers asks the Provider for a value on every call and passes it to the static
 * injectUserPreferences. Callers holding a value can use that setter directly.
 */
package com.torberio.scoop.presentation.profile.historyTransaction.fragment;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryTransactionFragment_MembersInjector implements MembersInjector<HistoryTransactionFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public HistoryTransactionFragment_MembersInjector(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<HistoryTransactionFragment> create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new HistoryTransactionFragment_MembersInjector(userPreferencesProvider);
  }

  @Override
  public void injectMembers(HistoryTransactionFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  public static void injectUserPreferences(HistoryTransactionFragment instance,
      UserPreferences userPreferences) {
    // Plain field write: null is stored as-is, and a previous value is overwritten.
    instance.userPreferences = userPreferences;
  }
}
