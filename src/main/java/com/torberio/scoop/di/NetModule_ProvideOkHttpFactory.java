/*
 * Supplies the OkHttpClient from NetModule.provideOkHttp, passing it an interceptor from the
 * injected provider, the type NetModule_ProvideLoggingInterceptorFactory supplies. Both Retrofit
 * factories take a Provider of this client type.
 */
package com.torberio.scoop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetModule_ProvideOkHttpFactory(NetModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Fetches an interceptor from its provider on each call and caches nothing; a null client
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOkHttp(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideOkHttpFactory create(NetModule module, Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetModule_ProvideOkHttpFactory(module, interceptorProvider);
  }

  /**
   * Takes an interceptor already resolved instead of a provider.
   */
  public static OkHttpClient proxyProvideOkHttp(NetModule instance, HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttp(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
