/*
 * Dagger factory that builds a new PendingTransactionPagingSource on each get() call. It fetches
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
public final class PendingTransactionPagingSource_Factory implements Factory<PendingTransactionPagingSource> {
  private final Provider<NewApiService> apiServiceProvider;

  public PendingTransactionPagingSource_Factory(Provider<NewApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PendingTransactionPagingSource get() {
    // Nothing is cached here, so each call returns a separate paging source.
    return new PendingTransactionPagingSource(apiServiceProvider.get());
  }

  // Static way to wrap a provider in this factory, same as the constructor.
  public static PendingTransactionPagingSource_Factory create(
      Provider<NewApiService> apiServiceProvider) {
    return new PendingTransactionPagingSource_Factory(apiServiceProvider);
  }
}
