/*
 * Provides NetworkService through ServiceModule from the Retrofit its provider supplies.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.remote.services.NetworkService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideNetworkServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkService get() {
    // Resolves the Retrofit and asks the module for the service on every call; nothing is cached
    // in the factory.
    return provideNetworkService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideNetworkServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideNetworkServiceFactory(retrofitProvider);
  }

  public static NetworkService provideNetworkService(Retrofit retrofit) {
    // Throws when the module returns null, so injection fails at this point rather than later at a
    // call.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNetworkService(retrofit));
  }
}
