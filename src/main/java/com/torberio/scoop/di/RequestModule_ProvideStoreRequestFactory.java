/*
 * Lets Dagger build a StoreRequest. get() obtains an ApiService from its provider on each call and
 * hands it to RequestModule.provideStoreRequest; the static proxy accepts the service directly. No
 * result is kept between calls.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.model.request.StoreRequest;
import com.torberio.scoop.data.remote.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestModule_ProvideStoreRequestFactory implements Factory<StoreRequest> {
  private final RequestModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RequestModule_ProvideStoreRequestFactory(RequestModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public StoreRequest get() {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideStoreRequest(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RequestModule_ProvideStoreRequestFactory create(RequestModule module, Provider<ApiService> apiServiceProvider) {
    return new RequestModule_ProvideStoreRequestFactory(module, apiServiceProvider);
  }

  /**
   * For callers that already hold the service; it applies the same null rule.
   */
  public static StoreRequest proxyProvideStoreRequest(RequestModule instance, ApiService apiService) {
    return Preconditions.checkNotNull(instance.provideStoreRequest(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
