/*
 * Supplies the HttpLoggingInterceptor that NetModule builds, with no dependencies of its own; get
 * and the static proxy make the same non-null check.
 */
package com.torberio.scoop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetModule module;

  public NetModule_ProvideLoggingInterceptorFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call reruns provideLoggingInterceptor, as this class caches nothing; null throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideLoggingInterceptorFactory create(NetModule module) {
    return new NetModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Same call as get but on a module passed in, with no factory instance needed.
   */
  public static HttpLoggingInterceptor proxyProvideLoggingInterceptor(NetModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
