/*
 * Lets Dagger build a PromoRepository. get() resolves an ApiService through the stored provider
 * and passes it to RepositoryModule.providePromoRepository; the static proxy does the same with a
 * service the caller supplies. No instance is kept, so each request goes back to the module.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.repository.PromoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePromoRepositoryFactory implements Factory<PromoRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvidePromoRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PromoRepository get() {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(module.providePromoRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; no service is resolved at this point.
   */
  public static RepositoryModule_ProvidePromoRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvidePromoRepositoryFactory(module, apiServiceProvider);
  }

  public static PromoRepository proxyProvidePromoRepository(RepositoryModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.providePromoRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
