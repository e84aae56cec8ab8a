/*
 * Builds LinkedAccountRepository objects for Dagger. The factory keeps only an ApiService provider
 * and, on each get, asks it for a service and wraps that service in a fresh repository.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkedAccountRepository_Factory implements Factory<LinkedAccountRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public LinkedAccountRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LinkedAccountRepository get() {
    // Nothing is cached between calls, so two calls yield two distinct repository objects.
    return new LinkedAccountRepository(apiServiceProvider.get());
  }

  public static LinkedAccountRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LinkedAccountRepository_Factory(apiServiceProvider);
  }
}
