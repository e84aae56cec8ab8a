/*
 * Lets Dagger build CreditCardRepository on demand. It stores the ApiService provider and gives it
 * to the repository constructor only when get is called.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardRepository_Factory implements Factory<CreditCardRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public CreditCardRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CreditCardRepository get() {
    // The provider is consulted on every call, so the factory never caches a repository or a
    // service.
    return new CreditCardRepository(apiServiceProvider.get());
  }

  public static CreditCardRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CreditCardRepository_Factory(apiServiceProvider);
  }
}
