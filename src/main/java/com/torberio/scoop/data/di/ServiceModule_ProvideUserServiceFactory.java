/*
 * Provides UserService through ServiceModule, built like the other service factories here from a
 * Retrofit alone.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.service.UserService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideUserServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // The module method runs on every call, fed with a freshly resolved Retrofit.
    return provideUserService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideUserServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideUserServiceFactory(retrofitProvider);
  }

  public static UserService provideUserService(Retrofit retrofit) {
    // Null from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserService(retrofit));
  }
}
