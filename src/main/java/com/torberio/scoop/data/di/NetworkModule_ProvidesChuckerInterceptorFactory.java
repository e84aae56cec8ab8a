/*
 * Creates the ChuckerInterceptor through NetworkModule, which needs a Context; both OkHttpClient
 * factories in this package take a provider of this type.
 */
package com.torberio.scoop.data.di;

import android.content.Context;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesChuckerInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The context is resolved on every call, so each call may yield a separate interceptor unless
    // the binding is scoped.
    return providesChuckerInterceptor(contextProvider.get());
  }

  public static NetworkModule_ProvidesChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesChuckerInterceptorFactory(contextProvider);
  }

  public static ChuckerInterceptor providesChuckerInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesChuckerInterceptor(context));
  }
}
