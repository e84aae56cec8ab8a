/*
 * Supplies a CreditCardViewModel by resolving a TokenManager and a CreditCardRepository and
 * passing both to ViewModelModule.provideCreditCardViewModel. The constructor and create() only
 * store references, and all of the work happens in get() or in the static proxy.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.CreditCardRepository;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.creditCard.CreditCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideCreditCardViewModelFactory implements Factory<CreditCardViewModel> {
  private final ViewModelModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<CreditCardRepository> creditCardRepositoryProvider;

  public ViewModelModule_ProvideCreditCardViewModelFactory(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.creditCardRepositoryProvider = creditCardRepositoryProvider;
  }

  @Override
  public CreditCardViewModel get() {
    // Token manager first, then repository: the arguments are evaluated left to right, so if the
    // token provider throws, the repository is never requested. A null result from the module ends
    // in a NullPointerException.
    return Preconditions.checkNotNull(module.provideCreditCardViewModel(tokenManagerProvider.get(), creditCardRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds a factory from the same arguments as the constructor, without
   * resolving any provider yet.
   */
  public static ViewModelModule_ProvideCreditCardViewModelFactory create(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<CreditCardRepository> creditCardRepositoryProvider) {
    return new ViewModelModule_ProvideCreditCardViewModelFactory(module, tokenManagerProvider, creditCardRepositoryProvider);
  }

  /**
   * Takes already-built dependencies in place of providers but keeps the same non-null check on
   * the result.
   */
  public static CreditCardViewModel proxyProvideCreditCardViewModel(ViewModelModule instance, TokenManager tokenManager, CreditCardRepository creditCardRepository) {
    return Preconditions.checkNotNull(instance.provideCreditCardViewModel(tokenManager, creditCardRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
