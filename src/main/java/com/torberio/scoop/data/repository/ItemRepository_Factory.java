/*
 * Produces ItemRepository instances for Dagger. It holds an ApiService provider and resolves it
 * lazily inside get, not when the factory is built.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemRepository_Factory implements Factory<ItemRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ItemRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ItemRepository get() {
    // The provider is read here rather than in the constructor, so every new repository gets a
    // service fetched at call time.
    return new ItemRepository(apiServiceProvider.get());
  }

  public static ItemRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ItemRepository_Factory(apiServiceProvider);
  }
}
