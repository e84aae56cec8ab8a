/*
 * Injects the userPref field of an AllPremiumActivity. The constructor stores a UserPreferences
 * provider, and injectMembers takes one value from it on each call and hands it to injectUserPref.
 */
package com.torberio.scoop.presentation.premium;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPremiumActivity_MembersInjector implements MembersInjector<AllPremiumActivity> {
  private final Provider<UserPreferences> userPrefProvider;

  public AllPremiumActivity_MembersInjector(Provider<UserPreferences> userPrefProvider) {
    this.userPrefProvider = userPrefProvider;
  }

  public static MembersInjector<AllPremiumActivity> create(
      Provider<UserPreferences> userPrefProvider) {
    return new AllPremiumActivity_MembersInjector(userPrefProvider);
  }

  @Override
  public void injectMembers(AllPremiumActivity instance) {
    injectUserPref(instance, userPrefProvider.get());
  }

  /**
   * Direct field write, so userPref cannot be private in AllPremiumActivity.
   */
  public static void injectUserPref(AllPremiumActivity instance, UserPreferences userPref) {
    instance.userPref = userPref;
  }
}
