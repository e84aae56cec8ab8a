/*
 * Supplies an AuthAuthenticator to the dependency graph from two inputs, UserPreferences and a
 * ChuckerInterceptor. get resolves both held providers and passes them, preferences first, to the
 * static provideAuthAuthenticator, which delegates to InterceptorModule.INSTANCE and rejects a
 * null result. The factory stores only the providers, so every get resolves them and calls the
 * module method again.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.retrofit.interceptor.AuthAuthenticator;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorModule_ProvideAuthAuthenticatorFactory implements Factory<AuthAuthenticator> {
  /**
   * Preferences source for the authenticator; resolved on each call to get.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Provider of the ChuckerInterceptor given to the authenticator; also resolved on every get.
   */
  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public InterceptorModule_ProvideAuthAuthenticatorFactory(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public AuthAuthenticator get() {
    // Provider calls follow the static method's parameter order: preferences, then the
    // interceptor.
    return provideAuthAuthenticator(userPreferencesProvider.get(), chuckerInterceptorProvider.get());
  }

  public static InterceptorModule_ProvideAuthAuthenticatorFactory create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    // Builds a new factory per call, since the two providers are per-instance state.
    return new InterceptorModule_ProvideAuthAuthenticatorFactory(userPreferencesProvider, chuckerInterceptorProvider);
  }

  public static AuthAuthenticator provideAuthAuthenticator(UserPreferences userPreferences,
      ChuckerInterceptor chuckerInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no null
    // authenticator is injected.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.provideAuthAuthenticator(userPreferences, chuckerInterceptor));
  }
}
