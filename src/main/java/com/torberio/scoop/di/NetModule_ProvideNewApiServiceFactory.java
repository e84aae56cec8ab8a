/*
 * Turns a Retrofit into a NewApiService through NetModule.provideNewApiService. The Factory form
 * fetches Retrofit from its provider on each get(), while the static proxy takes a Retrofit
 * directly. A null service throws NullPointerException with a fixed message.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.network.NewApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideNewApiServiceFactory implements Factory<NewApiService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideNewApiServiceFactory(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * This method caches nothing itself, but DaggerAppComponent wraps the factory in DoubleCheck, so
   * provideNewApiService runs once per component.
   */
  @Override
  public NewApiService get() {
    return Preconditions.checkNotNull(
        module.provideNewApiService(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideNewApiServiceFactory create(NetModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideNewApiServiceFactory(module, retrofitProvider);
  }

  public static NewApiService proxyProvideNewApiService(NetModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideNewApiService(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
