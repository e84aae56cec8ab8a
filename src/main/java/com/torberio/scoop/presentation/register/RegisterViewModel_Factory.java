/*
 * Dagger factory for RegisterViewModel that keeps a TokenManager provider and an analytics manager
 * provider and builds a new view model from them each time get() is called.
 */
package com.torberio.scoop.presentation.register;

import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.manager.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public RegisterViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Arguments follow the view model constructor order: the token manager first, then the
    // analytics manager.
    return new RegisterViewModel(tokenManagerProvider.get(), firebaseAnalyticsManagerProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // Only stores the providers; no dependency is resolved here.
    return new RegisterViewModel_Factory(tokenManagerProvider, firebaseAnalyticsManagerProvider);
  }
}
