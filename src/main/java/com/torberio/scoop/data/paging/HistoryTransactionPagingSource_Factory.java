/*
 * Dagger factory that builds a new HistoryTransactionPagingSource on each get() call. It fetches
 * the NewApiService from the injected provider at that moment, not when the factory is
 * constructed.
 */
package com.torberio.scoop.data.paging;

import com.torberio.scoop.data.remote.network.NewApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryTransactionPagingSource_Factory implements Factory<HistoryTransactionPagingSource> {
  private final Provider<NewApiService> apiServiceProvider;

  public HistoryTransactionPagingSource_Factory(Provider<NewApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HistoryTransactionPagingSource get() {
    // Nothing is cached here, so each call returns a separate paging source.
    return new HistoryTransactionPagingSource(apiServiceProvider.get());
  }

  // Static way to wrap a provider in this factory, same as the constructor.
  public static HistoryTransactionPagingSource_Factory create(
      Provider<NewApiService> apiServiceProvider) {
    return new HistoryTransactionPagingSource_Factory(apiServiceProvider);
  }
}
