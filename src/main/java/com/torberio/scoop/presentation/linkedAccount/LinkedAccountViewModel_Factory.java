/*
 * Builds LinkedAccountViewModel objects from two providers. get() asks each provider for its
 * current value and passes both to the view model constructor, giving a new instance on every
 * call. create is a static shortcut to the constructor.
 */
package com.torberio.scoop.presentation.linkedAccount;

import com.torberio.scoop.data.repository.LinkedAccountRepository;
import com.torberio.scoop.manager.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkedAccountViewModel_Factory implements Factory<LinkedAccountViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<LinkedAccountRepository> linkedAccountRepositoryProvider;

  public LinkedAccountViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<LinkedAccountRepository> linkedAccountRepositoryProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.linkedAccountRepositoryProvider = linkedAccountRepositoryProvider;
  }

  @Override
  public LinkedAccountViewModel get() {
    // The token manager provider is called before the linked account repository provider. If the
    // first one throws, the second is never asked.
    return new LinkedAccountViewModel(tokenManagerProvider.get(), linkedAccountRepositoryProvider.get());
  }

  public static LinkedAccountViewModel_Factory create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<LinkedAccountRepository> linkedAccountRepositoryProvider) {
    return new LinkedAccountViewModel_Factory(tokenManagerProvider, linkedAccountRepositoryProvider);
  }
}
