/*
 * Creates HistoryRepository for Dagger. Unlike most of these factories, it is wired to
 * NewApiService rather than ApiService, and it forwards one instance from its provider into each
 * repository it builds.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.NewApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<NewApiService> apiServiceProvider;

  public HistoryRepository_Factory(Provider<NewApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HistoryRepository get() {
    // Each call constructs a separate repository; any sharing of the service is decided by the
    // provider.
    return new HistoryRepository(apiServiceProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<NewApiService> apiServiceProvider) {
    return new HistoryRepository_Factory(apiServiceProvider);
  }
}
