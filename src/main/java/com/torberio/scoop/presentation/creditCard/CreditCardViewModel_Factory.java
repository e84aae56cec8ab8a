/*
 * Builds CreditCardViewModel instances for dependency injection. It keeps a provider for the token
 * manager and one for the credit card repository, and on each get call passes fresh values from
 * both, in that order, to the constructor.
 */
package com.torberio.scoop.presentation.creditCard;

import com.torberio.scoop.data.repository.CreditCardRepository;
import com.torberio.scoop.manager.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardViewModel_Factory implements Factory<CreditCardViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public CreditCardViewModel_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public CreditCardViewModel get() {
    return new CreditCardViewModel(tokenManagerProvider.get(), creditCardRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the given providers without
   * reading them.
   */
  public static CreditCardViewModel_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    return new CreditCardViewModel_Factory(tokenManagerProvider, creditCardRepositoryProvider);
  }
}
