/*
 * Supplies PurchaseRepository to Dagger. It wraps an ApiService provider and builds one repository
 * per get call from the service that provider returns.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepository_Factory implements Factory<PurchaseRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PurchaseRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PurchaseRepository get() {
    // The factory keeps no repository between calls, so callers needing one shared instance must
    // get it elsewhere.
    return new PurchaseRepository(apiServiceProvider.get());
  }

  public static PurchaseRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PurchaseRepository_Factory(apiServiceProvider);
  }
}
