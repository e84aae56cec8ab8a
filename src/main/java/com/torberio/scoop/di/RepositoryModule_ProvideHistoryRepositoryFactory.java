/*
 * Supplies the HistoryRepository that RepositoryModule builds from a NewApiService, not the
 * ApiService the other two repository factories use. The service comes from the injected provider
 * on each get, or from the caller in the static proxy.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.NewApiService;
import com.torberio.scoop.data.repository.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final RepositoryModule module;

  private final Provider<NewApiService> apiServiceProvider;

  public RepositoryModule_ProvideHistoryRepositoryFactory(RepositoryModule module, Provider<NewApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HistoryRepository get() {
    // Caches nothing, so each call fetches the service and reruns provideHistoryRepository; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHistoryRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideHistoryRepositoryFactory create(RepositoryModule module, Provider<NewApiService> apiServiceProvider) {
    // Stores the arguments; nothing is resolved until get.
    return new RepositoryModule_ProvideHistoryRepositoryFactory(module, apiServiceProvider);
  }

  public static HistoryRepository proxyProvideHistoryRepository(RepositoryModule instance, NewApiService apiService) {
    return Preconditions.checkNotNull(instance.provideHistoryRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
