/*
 * Lets Dagger build a PendingTransactionRepository. Unlike the other repository factories, it
 * depends on NewApiService rather than ApiService, and it calls
 * RepositoryModule.provideTransactionRepository. get() resolves the service through its provider
 * each time, while the static proxy takes it directly.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.NewApiService;
import com.torberio.scoop.data.repository.PendingTransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTransactionRepositoryFactory implements Factory<PendingTransactionRepository> {
  private final RepositoryModule module;

  /**
   * Yields NewApiService, not ApiService, although the field carries the same name as in the other
   * factories.
   */
  private final Provider<NewApiService> apiServiceProvider;

  public RepositoryModule_ProvideTransactionRepositoryFactory(RepositoryModule module, Provider<NewApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PendingTransactionRepository get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTransactionRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideTransactionRepositoryFactory create(RepositoryModule module, Provider<NewApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideTransactionRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * The same module call and null check, for a caller that already holds a NewApiService.
   */
  public static PendingTransactionRepository proxyProvideTransactionRepository(RepositoryModule instance, NewApiService apiService) {
    return Preconditions.checkNotNull(instance.provideTransactionRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
