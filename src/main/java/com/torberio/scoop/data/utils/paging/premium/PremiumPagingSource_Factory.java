/*
 * Supplies PremiumPagingSource objects to the injector from two providers, a network service and a
 * slug string. get() resolves both and hands them to newInstance(), which is the only place the
 * constructor is called. create() only stores the providers.
 */
package com.torberio.scoop.data.utils.paging.premium;

import com.torberio.scoop.data.remote.services.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumPagingSource_Factory implements Factory<PremiumPagingSource> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<String> slugProvider;

  public PremiumPagingSource_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<String> slugProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.slugProvider = slugProvider;
  }

  @Override
  public PremiumPagingSource get() {
    // No instance is reused, so each call yields a separate paging source.
    return newInstance(networkServiceProvider.get(), slugProvider.get());
  }

  public static PremiumPagingSource_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<String> slugProvider) {
    return new PremiumPagingSource_Factory(networkServiceProvider, slugProvider);
  }

  public static PremiumPagingSource newInstance(NetworkService networkService, String slug) {
    return new PremiumPagingSource(networkService, slug);
  }
}
