/*
 * Builds the NetworkRequestInterceptor that InterceptorModule makes from UserPreferences; the
 * preferences come from the provider passed at creation.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.retrofit.interceptor.NetworkRequestInterceptor;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorModule_ProvideNetworkRequestInterceptorFactory implements Factory<NetworkRequestInterceptor> {
  private final Provider<UserPreferences> userPreferencesProvider;

  public InterceptorModule_ProvideNetworkRequestInterceptorFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public NetworkRequestInterceptor get() {
    // UserPreferences is resolved at each call, so an interceptor built later gets whatever
    // instance that provider returns then.
    return provideNetworkRequestInterceptor(userPreferencesProvider.get());
  }

  public static InterceptorModule_ProvideNetworkRequestInterceptorFactory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new InterceptorModule_ProvideNetworkRequestInterceptorFactory(userPreferencesProvider);
  }

  public static NetworkRequestInterceptor provideNetworkRequestInterceptor(
      UserPreferences userPreferences) {
    // The module's result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.provideNetworkRequestInterceptor(userPreferences));
  }
}
