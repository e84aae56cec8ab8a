/*
 * Supplies the Retrofit from NetModule.provideNewRetrofit, built on an OkHttpClient from the
 * injected provider, the type NetModule_ProvideOkHttpFactory supplies. It is separate from
 * NetModule_ProvideRetrofitFactory, which calls provideRetrofit with the same kind of client.
 */
package com.torberio.scoop.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideNewRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvideNewRetrofitFactory(NetModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched on every call and nothing is cached here; a null Retrofit throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideNewRetrofit(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetModule_ProvideNewRetrofitFactory create(NetModule module, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvideNewRetrofitFactory(module, clientProvider);
  }

  public static Retrofit proxyProvideNewRetrofit(NetModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideNewRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
