/*
 * Builds the InternalAnalyticsManager for the dependency graph from three inputs: an
 * InternalAnalyticsRepository, UserPreferences and an Android Context. get resolves the three held
 * providers in that order and hands the values to the static provideInternalAnalyticsManager,
 * which delegates to ManagerModule.INSTANCE and turns a null result into an exception. Nothing is
 * cached here, so each get calls the module method again.
 */
package com.torberio.scoop.core.di;

import android.content.Context;

import com.torberio.scoop.core.analytics.InternalAnalyticsManager;
import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideInternalAnalyticsManagerFactory implements Factory<InternalAnalyticsManager> {
  /**
   * Supplies the repository that the manager is built on; resolved on every get.
   */
  private final Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Context handed to the module method; which Context it is depends on how this provider is
   * bound.
   */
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
    // Argument order must match the static method: repository, preferences, context; reordering
    // the provider calls would not compile unless the types lined up.
    return provideInternalAnalyticsManager(internalAnalyticsRepositoryProvider.get(), userPreferencesProvider.get(), contextProvider.get());
  }

  public static ManagerModule_ProvideInternalAnalyticsManagerFactory create(
      Provider<InternalAnalyticsRepository> internalAnalyticsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Context> contextProvider) {
    // A new factory per call, since each one keeps its own three providers.
    return new ManagerModule_ProvideInternalAnalyticsManagerFactory(internalAnalyticsRepositoryProvider, userPreferencesProvider, contextProvider);
  }

  public static InternalAnalyticsManager provideInternalAnalyticsManager(
      InternalAnalyticsRepository internalAnalyticsRepository, UserPreferences userPreferences,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // null manager is injected.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideInternalAnalyticsManager(internalAnalyticsRepository, userPreferences, context));
  }
}
