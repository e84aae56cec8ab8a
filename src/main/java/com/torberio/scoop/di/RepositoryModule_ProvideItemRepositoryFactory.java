/*
 * Lets Dagger build an ItemRepository. get() resolves an ApiService from its provider and passes
 * it to RepositoryModule.provideItemRepository; the static proxy does the same with values the
 * caller already holds. Nothing is cached here, so every call reaches the module again.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.ApiService;
import com.torberio.scoop.data.repository.ItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideItemRepositoryFactory implements Factory<ItemRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideItemRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ItemRepository get() {
    // A null from the module is not returned; it becomes a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideItemRepository(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments; neither the module nor the provider is used until get().
   */
  public static RepositoryModule_ProvideItemRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideItemRepositoryFactory(module, apiServiceProvider);
  }

  /**
   * The same call and null check as get(), taking the ApiService directly instead of through a
   * provider.
   */
  public static ItemRepository proxyProvideItemRepository(RepositoryModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideItemRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
