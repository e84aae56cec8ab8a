/*
 * Gives Dagger a way to create PremiumOfferRepository. The ApiService provider is held in a final
 * field and resolved once for each repository built in get.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumOfferRepository_Factory implements Factory<PremiumOfferRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PremiumOfferRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PremiumOfferRepository get() {
    // There is no memoisation here, so repeated calls return distinct repositories.
    return new PremiumOfferRepository(apiServiceProvider.get());
  }

  public static PremiumOfferRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PremiumOfferRepository_Factory(apiServiceProvider);
  }
}
