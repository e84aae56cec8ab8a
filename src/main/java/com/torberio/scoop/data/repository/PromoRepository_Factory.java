/*
 * Creates PromoRepository objects for Dagger. The factory defers to its ApiService provider at
 * each get and passes the result straight into the repository constructor.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public PromoRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PromoRepository get() {
    // Every call allocates a new repository; the service comes from the provider at call time.
    return new PromoRepository(apiServiceProvider.get());
  }

  public static PromoRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PromoRepository_Factory(apiServiceProvider);
  }
}
