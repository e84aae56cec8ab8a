/*
 * Dagger factory that builds a new ProfileViewModel on every get() call, taking the TokenManager
 * from its provider at that moment.
 */
package com.torberio.scoop.presentation.profile;

import com.torberio.scoop.manager.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  public ProfileViewModel_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The provider is asked again on each call, so the view model gets whatever instance the
    // provider returns then.
    return new ProfileViewModel(tokenManagerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new ProfileViewModel_Factory(tokenManagerProvider);
  }
}
