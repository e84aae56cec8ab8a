/*
 * Supplies ActiveSubscriptionRepository instances to Dagger. The factory keeps a Provider of
 * ApiService, and on each request it pulls a service from that provider and passes it to the
 * repository constructor.
 */
package com.torberio.scoop.data.repository;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveSubscriptionRepository_Factory implements Factory<ActiveSubscriptionRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ActiveSubscriptionRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ActiveSubscriptionRepository get() {
    // Each call builds a new repository around whatever ApiService the provider returns at that
    // moment.
    return new ActiveSubscriptionRepository(apiServiceProvider.get());
  }

  public static ActiveSubscriptionRepository_Factory create(
      Provider<ApiService> apiServiceProvider) {
    // A static entry point that does the same as the constructor.
    return new ActiveSubscriptionRepository_Factory(apiServiceProvider);
  }
}
