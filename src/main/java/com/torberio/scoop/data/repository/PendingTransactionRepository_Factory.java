/*
 * Builds PendingTransactionRepository for Dagger from a NewApiService provider. The provider is
 * stored at construction, and it is asked for a service only when get creates a repository.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.NewApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingTransactionRepository_Factory implements Factory<PendingTransactionRepository> {
  private final Provider<NewApiService> apiServiceProvider;

  public PendingTransactionRepository_Factory(Provider<NewApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PendingTransactionRepository get() {
    // A new repository is built per call, and it receives whatever NewApiService instance the
    // provider hands back.
    return new PendingTransactionRepository(apiServiceProvider.get());
  }

  public static PendingTransactionRepository_Factory create(
      Provider<NewApiService> apiServiceProvider) {
    return new PendingTransactionRepository_Factory(apiServiceProvider);
  }
}
