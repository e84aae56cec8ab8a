/*
 * Builds an OkHttpClient from a logging interceptor through NetModule.provideNewOkHttp. The
 * Factory form pulls the interceptor from its provider at each get(), and the static proxy
 * receives one as an argument. A null client throws NullPointerException with a fixed message.
 */
package com.torberio.scoop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideNewOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * In DaggerAppComponent this is the same interceptor provider handed to the first OkHttp
   * factory, so both clients receive one shared interceptor instance.
   */
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetModule_ProvideNewOkHttpFactory(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideNewOkHttp(interceptorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideNewOkHttpFactory create(NetModule module,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetModule_ProvideNewOkHttpFactory(module, interceptorProvider);
  }

  public static OkHttpClient proxyProvideNewOkHttp(NetModule instance,
      HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.provideNewOkHttp(interceptor), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
