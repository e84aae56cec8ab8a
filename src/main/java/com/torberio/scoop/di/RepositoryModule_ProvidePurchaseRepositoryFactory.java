/*
 * Lets Dagger build a PurchaseRepository. get() obtains an ApiService from its provider on every
 * call and gives it to RepositoryModule.providePurchaseRepository; the static proxy skips the
 * provider and takes the service directly. Nothing is cached in the factory itself.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.repository.PurchaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvidePurchaseRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PurchaseRepository get() {
    // The dependency is resolved anew on each call; a null from the module is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePurchaseRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module and provider for later; it builds nothing yet.
   */
  public static RepositoryModule_ProvidePurchaseRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvidePurchaseRepositoryFactory(module, apiServiceProvider);
  }

  public static PurchaseRepository proxyProvidePurchaseRepository(RepositoryModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.providePurchaseRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
