/*
 * Supplies the ActiveSubscriptionRepository that RepositoryModule builds from an ApiService taken
 * from the injected provider, a Provider type that NetModule_ProvideApiServiceFactory implements.
 * get resolves the service itself, while the static proxy takes one already resolved.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.repository.ActiveSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideActiveSubscriptionRepositoryFactory implements Factory<ActiveSubscriptionRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideActiveSubscriptionRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActiveSubscriptionRepository get() {
    // Each call pulls an ApiService from the provider and reruns the module method, caching
    // nothing; a null repository throws NullPointerException.
    return Preconditions.checkNotNull(module.provideActiveSubscriptionRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideActiveSubscriptionRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    // Stores the arguments only; the ApiService is not requested until get.
    return new RepositoryModule_ProvideActiveSubscriptionRepositoryFactory(module, apiServiceProvider);
  }

  public static ActiveSubscriptionRepository proxyProvideActiveSubscriptionRepository(RepositoryModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideActiveSubscriptionRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
