/*
 * Builds the NetworkConnectionInterceptor through InterceptorModule, giving it a Context taken
 * from the injected provider.
 */
package com.torberio.scoop.data.di;

import android.content.Context;

import com.torberio.scoop.data.retrofit.interceptor.NetworkConnectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorModule_ProvideNetworkConnectionInterceptorFactory implements Factory<NetworkConnectionInterceptor> {
  /**
   * Held instead of the context itself, so the context is only resolved when get() runs.
   */
  private final Provider<Context> contextProvider;

  public InterceptorModule_ProvideNetworkConnectionInterceptorFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionInterceptor get() {
    return provideNetworkConnectionInterceptor(contextProvider.get());
  }

  public static InterceptorModule_ProvideNetworkConnectionInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new InterceptorModule_ProvideNetworkConnectionInterceptorFactory(contextProvider);
  }

  /**
   * Callable directly with a context, bypassing the provider; throws if the module returns null.
   */
  public static NetworkConnectionInterceptor provideNetworkConnectionInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.provideNetworkConnectionInterceptor(context));
  }
}
