/*
 * Creates CheckoutViewModel instances for the dependency graph from six providers: checkout
 * repository, user preferences, Firebase analytics manager, SavedStateHandle, application Context
 * and TrackingServiceOld. get reads one value from each provider and passes them to newInstance,
 * which calls the constructor directly. create is the static way to build the factory from the
 * same six providers.
 */
package com.torberio.scoop.presentation.checkout.viewModel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.repository.checkout.CheckoutRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public CheckoutViewModel_Factory(Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<SavedStateHandle> stateProvider, Provider<Context> appContextProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.stateProvider = stateProvider;
    this.appContextProvider = appContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Providers are read on every call, so each get yields a new view model built from whatever
    // each provider returns at that moment. The six values are passed by position, so their order
    // must stay in step with CheckoutViewModel's constructor.
    return newInstance(checkoutRepositoryProvider.get(), userPrefsProvider.get(), firebaseAnalyticsManagerProvider.get(), stateProvider.get(), appContextProvider.get(), trackingServiceProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<CheckoutRepository> checkoutRepositoryProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<SavedStateHandle> stateProvider, Provider<Context> appContextProvider,
      Provider<TrackingServiceOld> trackingServiceProvider) {
    // Takes the providers in the same order as the constructor and keeps them unresolved; nothing
    // is fetched until get runs.
    return new CheckoutViewModel_Factory(checkoutRepositoryProvider, userPrefsProvider, firebaseAnalyticsManagerProvider, stateProvider, appContextProvider, trackingServiceProvider);
  }

  public static CheckoutViewModel newInstance(CheckoutRepository checkoutRepository,
      UserPreferences userPrefs, FirebaseAnalyticsManager firebaseAnalyticsManager,
      SavedStateHandle state, Context appContext, TrackingServiceOld trackingService) {
    // Can be called without a factory instance when the caller already holds the resolved
    // dependencies.
    return new CheckoutViewModel(checkoutRepository, userPrefs, firebaseAnalyticsManager, state, appContext, trackingService);
  }
}
