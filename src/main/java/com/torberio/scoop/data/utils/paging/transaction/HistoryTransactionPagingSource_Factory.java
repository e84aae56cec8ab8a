/*
 * Produces HistoryTransactionPagingSource objects from three providers: an Android Context, the
 * network service and a transaction type string. get() resolves them in that order and passes them
 * to newInstance(), the one place the paging source constructor is called. create() only wraps the
 * providers in a new factory.
 */
package com.torberio.scoop.data.utils.paging.transaction;

import android.content.Context;

import com.torberio.scoop.data.remote.services.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryTransactionPagingSource_Factory implements Factory<HistoryTransactionPagingSource> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * The transaction type is a plain String and the factory never checks its value. Whatever string
   * the bound provider returns is passed straight to the paging source constructor.
   */
  private final Provider<String> transactionTypeProvider;

  public HistoryTransactionPagingSource_Factory(Provider<Context> contextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<String> transactionTypeProvider) {
    this.contextProvider = contextProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.transactionTypeProvider = transactionTypeProvider;
  }

  @Override
  public HistoryTransactionPagingSource get() {
    // Each call resolves all three providers again, so a new paging source is built every time
    // get() runs.
    return newInstance(contextProvider.get(), networkServiceProvider.get(), transactionTypeProvider.get());
  }

  public static HistoryTransactionPagingSource_Factory create(Provider<Context> contextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<String> transactionTypeProvider) {
    return new HistoryTransactionPagingSource_Factory(contextProvider, networkServiceProvider, transactionTypeProvider);
  }

  public static HistoryTransactionPagingSource newInstance(Context context,
      NetworkService networkService, String transactionType) {
    return new HistoryTransactionPagingSource(context, networkService, transactionType);
  }
}
