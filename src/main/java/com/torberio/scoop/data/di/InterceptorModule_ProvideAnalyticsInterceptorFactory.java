/*
 * Supplies an AnalyticsInterceptor to the dependency graph: get resolves UserPreferences from the
 * held provider and passes it to InterceptorModule.INSTANCE.provideAnalyticsInterceptor, throwing
 * if that returns null. Nothing is cached, so each get builds through the module again.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.retrofit.interceptor.AnalyticsInterceptor;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorModule_ProvideAnalyticsInterceptorFactory implements Factory<AnalyticsInterceptor> {
  /**
   * Preferences source for the interceptor; resolved on every get rather than captured once.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  public InterceptorModule_ProvideAnalyticsInterceptorFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public AnalyticsInterceptor get() {
    // Looks up preferences and calls the module on each invocation; whether repeated calls share
    // an interceptor depends on the module and on how this factory is scoped.
    return provideAnalyticsInterceptor(userPreferencesProvider.get());
  }

  public static InterceptorModule_ProvideAnalyticsInterceptorFactory create(
      Provider<UserPreferences> userPreferencesProvider) {
    // Creates a new factory each call, because each holds its own provider.
    return new InterceptorModule_ProvideAnalyticsInterceptorFactory(userPreferencesProvider);
  }

  public static AnalyticsInterceptor provideAnalyticsInterceptor(UserPreferences userPreferences) {
    // A null result throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(InterceptorModule.INSTANCE.provideAnalyticsInterceptor(userPreferences));
  }
}
