/*
 * Provides AnalyticsService through ServiceModule from a Retrofit that the injected provider
 * yields.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.remote.services.AnalyticsService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  /**
   * Typed as plain Retrofit; two factories in this package produce Retrofit instances, so which
   * one arrives here is decided by the graph's bindings.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAnalyticsServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsService get() {
    // The Retrofit is resolved on each call before the service is built.
    return provideAnalyticsService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideAnalyticsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAnalyticsServiceFactory(retrofitProvider);
  }

  public static AnalyticsService provideAnalyticsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAnalyticsService(retrofit));
  }
}
