/*
 * Builds PromoRequest objects for Dagger. The factory keeps a provider of ApiService, and each get
 * call takes a service from that provider and passes it to a new PromoRequest.
 */
package com.torberio.scoop.data.remote.model.request;

import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRequest_Factory implements Factory<PromoRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public PromoRequest_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PromoRequest get() {
    // Calls the provider on every get, so each PromoRequest gets whatever ApiService the provider
    // returns at that moment.
    return new PromoRequest(apiServiceProvider.get());
  }

  public static PromoRequest_Factory create(Provider<ApiService> apiServiceProvider) {
    return new PromoRequest_Factory(apiServiceProvider);
  }
}
