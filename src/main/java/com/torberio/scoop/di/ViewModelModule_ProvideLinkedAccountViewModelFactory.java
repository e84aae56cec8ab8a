/*
 * Supplies a LinkedAccountViewModel by resolving a TokenManager and a LinkedAccountRepository and
 * passing them to ViewModelModule.provideLinkedAccountViewModel. Each get() call repeats the
 * resolution, and a null result is turned into an exception.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.LinkedAccountRepository;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.linkedAccount.LinkedAccountViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideLinkedAccountViewModelFactory implements Factory<LinkedAccountViewModel> {
  private final ViewModelModule module;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<LinkedAccountRepository> linkedAccountRepositoryProvider;

  public ViewModelModule_ProvideLinkedAccountViewModelFactory(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<LinkedAccountRepository> linkedAccountRepositoryProvider) {
    // Only references are stored. Nothing is checked or resolved until get().
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.linkedAccountRepositoryProvider = linkedAccountRepositoryProvider;
  }

  @Override
  public LinkedAccountViewModel get() {
    // Token manager is resolved before the repository, matching the module method's parameter
    // order. If the module returns null, checkNotNull throws a NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(module.provideLinkedAccountViewModel(tokenManagerProvider.get(), linkedAccountRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static ViewModelModule_ProvideLinkedAccountViewModelFactory create(ViewModelModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<LinkedAccountRepository> linkedAccountRepositoryProvider) {
    return new ViewModelModule_ProvideLinkedAccountViewModelFactory(module, tokenManagerProvider, linkedAccountRepositoryProvider);
  }

  /**
   * For callers that already hold both dependencies: the same module call and null check, without
   * providers.
   */
  public static LinkedAccountViewModel proxyProvideLinkedAccountViewModel(ViewModelModule instance, TokenManager tokenManager, LinkedAccountRepository linkedAccountRepository) {
    return Preconditions.checkNotNull(instance.provideLinkedAccountViewModel(tokenManager, linkedAccountRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
