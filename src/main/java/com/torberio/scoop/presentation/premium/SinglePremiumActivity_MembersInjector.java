/*
 * Injects the userPref field of a SinglePremiumActivity. The constructor stores a UserPreferences
 * provider, and injectMembers takes one value from it on every call and passes it to
 * injectUserPref.
 */
package com.torberio.scoop.presentation.premium;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinglePremiumActivity_MembersInjector implements MembersInjector<SinglePremiumActivity> {
  private final Provider<UserPreferences> userPrefProvider;

  public SinglePremiumActivity_MembersInjector(Provider<UserPreferences> userPrefProvider) {
    this.userPrefProvider = userPrefProvider;
  }

  public static MembersInjector<SinglePremiumActivity> create(
      Provider<UserPreferences> userPrefProvider) {
    return new SinglePremiumActivity_MembersInjector(userPrefProvider);
  }

  @Override
  public void injectMembers(SinglePremiumActivity instance) {
    injectUserPref(instance, userPrefProvider.get());
  }

  /**
   * Direct field write, so userPref cannot be private in SinglePremiumActivity.
   */
  public static void injectUserPref(SinglePremiumActivity instance, UserPreferences userPref) {
    instance.userPref = userPref;
  }
}
