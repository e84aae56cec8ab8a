/*
 * Builds an InternalAnalyticsManager for Dagger from three dependencies, an
 * InternalAnalyticsRepository, UserPreferences and an Android Context, each held as a Provider.
 * get() resolves all three and forwards them to ManagerModule's provideInternalAnalyticsManager,
 * whose result must not be null. The static provideInternalAnalyticsManager method offers the same
 * path to code that already holds the three objects.
 */
package com.torberio.scoop.data.di;

import android.content.Context;

import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager;
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideInternalAnalyticsManagerFactory implements Factory<InternalAnalyticsManager> {
  private final Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideInternalAnalyticsManagerFactory(
      Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    this.internalAnalyticsRepositoryProvider = internalAnalyticsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InternalAnalyticsManager get() {
    // Providers are resolved left to right (repository, preferences, then context) on every call,
    // and the arguments must keep the order the module method declares.
    return provideInternalAnalyticsManager(internalAnalyticsRepositoryProvider.get(), userPreferencesProvider.get(), contextProvider.get());
  }

  public static ManagerModule_ProvideInternalAnalyticsManagerFactory create(
      Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    return new ManagerModule_ProvideInternalAnalyticsManagerFactory(internalAnalyticsRepositoryProvider, userPreferencesProvider, contextProvider);
  }

  public static InternalAnalyticsManager provideInternalAnalyticsManager(
      InternalAnalyticsRepository internalAnalyticsRepository, UserPreferences userPreferences,
      Context context) {
    // checkNotNullFromProvides turns a null from the module into an exception here instead of a
    // failure later in the caller.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideInternalAnalyticsManager(internalAnalyticsRepository, userPreferences, context));
  }
}
