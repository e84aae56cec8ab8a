/*
 * Supplies a CreditCardRepository through RepositoryModule.provideCheckoutRepository, which
 * receives an ApiService from the injected provider; the static proxy takes the service already
 * resolved instead.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.repository.CreditCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCheckoutRepositoryFactory implements Factory<CreditCardRepository> {
  private final RepositoryModule module;

  /**
   * Read on each get rather than at construction.
   */
  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideCheckoutRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreditCardRepository get() {
    // Nothing is cached, so each call fetches the ApiService and builds through the module again;
    // null throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCheckoutRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideCheckoutRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideCheckoutRepositoryFactory(module, apiServiceProvider);
  }

  public static CreditCardRepository proxyProvideCheckoutRepository(RepositoryModule instance, ApiService apiService) {
    // Same null check as get, on a module and service supplied by the caller.
    return Preconditions.checkNotNull(instance.provideCheckoutRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
