/*
 * Builds StoreRequest objects for Dagger. The factory keeps a provider of ApiService, and each get
 * call takes a service from that provider and passes it to a new StoreRequest.
 */
package com.torberio.scoop.data.remote.model.request;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRequest_Factory implements Factory<StoreRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public StoreRequest_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StoreRequest get() {
    // Calls the provider on every get, so each StoreRequest gets whatever ApiService the provider
    // returns at that moment.
    return new StoreRequest(apiServiceProvider.get());
  }

  public static StoreRequest_Factory create(Provider<ApiService> apiServiceProvider) {
    return new StoreRequest_Factory(apiServiceProvider);
  }
}
