/*
 * Lets Dagger build a PromoRequest. get() resolves an ApiService from its provider and passes it
 * to RequestModule.providePromoRequest; the static proxy does the same with a service it is
 * handed. The module is called again on every request.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.model.request.PromoRequest;
import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestModule_ProvidePromoRequestFactory implements Factory<PromoRequest> {
  private final RequestModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RequestModule_ProvidePromoRequestFactory(RequestModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PromoRequest get() {
    // The provider is resolved before the module call; a null result throws a NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNull(module.providePromoRequest(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestModule_ProvidePromoRequestFactory create(RequestModule module, Provider<ApiService> apiServiceProvider) {
    return new RequestModule_ProvidePromoRequestFactory(module, apiServiceProvider);
  }

  /**
   * Bypasses the provider but keeps the same null check.
   */
  public static PromoRequest proxyProvidePromoRequest(RequestModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.providePromoRequest(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
