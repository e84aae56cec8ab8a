/*
 * Lets Dagger build a LinkedAccountRepository. get() draws an ApiService from its provider on each
 * call and hands it to RepositoryModule.provideLinkedAccountRepository; the static proxy takes
 * both module and service as arguments. The factory keeps no result, so repeated get() calls ask
 * the module again.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.repository.LinkedAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLinkedAccountRepositoryFactory implements Factory<LinkedAccountRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideLinkedAccountRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LinkedAccountRepository get() {
    // The provider is resolved first, then the module is called; a null result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLinkedAccountRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideLinkedAccountRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideLinkedAccountRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * For callers that already have the service instance; it applies the same null check.
   */
  public static LinkedAccountRepository proxyProvideLinkedAccountRepository(RepositoryModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideLinkedAccountRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
