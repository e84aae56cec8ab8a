/*
 * Creates InternalAnalyticsManager objects for Dagger by calling the class's constructor with an
 * InternalAnalyticsRepository, UserPreferences and a Context, each drawn from its own provider.
 * get() resolves the three providers and delegates to newInstance, while create() and newInstance
 * let other code build the factory or the manager without going through get().
 */
package com.torberio.scoop.data.manager.analytics;

import android.content.Context;

import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalAnalyticsManager_Factory implements Factory<InternalAnalyticsManager> {
  private final Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Context> contextProvider;

  public InternalAnalyticsManager_Factory(
      Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    this.internalAnalyticsRepositoryProvider = internalAnalyticsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalAnalyticsManager get() {
    // Every call yields a fresh manager, since newInstance always invokes the constructor; the
    // providers are asked in repository, preferences, context order.
    return newInstance(internalAnalyticsRepositoryProvider.get(), userPreferencesProvider.get(), contextProvider.get());
  }

  public static InternalAnalyticsManager_Factory create(
      Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    return new InternalAnalyticsManager_Factory(internalAnalyticsRepositoryProvider, userPreferencesProvider, contextProvider);
  }

  public static InternalAnalyticsManager newInstance(
      InternalAnalyticsRepository internalAnalyticsRepository, UserPreferences userPreferences,
      Context context) {
    // Argument order here must match the constructor's parameter order of repository, preferences,
    // context.
    return new InternalAnalyticsManager(internalAnalyticsRepository, userPreferences, context);
  }
}
