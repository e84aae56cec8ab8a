/*
 * Builds RegisterViewModel instances for Dagger. The factory holds one Provider per constructor
 * dependency. On each get() it pulls a value from every provider and passes them, in a fixed
 * order, to newInstance, which calls the constructor. create wraps a set of providers in a new
 * factory, and newInstance can also be called directly with ready-made dependencies.
 */
package com.torberio.scoop.presentation.register.viewModel;

import android.app.Application;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.repository.auth.register.RegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<Application> appProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  public RegisterViewModel_Factory(Provider<RegisterRepository> registerRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<Application> appProvider, Provider<TrackingServiceOld> trackingServiceProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.appProvider = appProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared or new depends on
    // how those providers are scoped. The argument order must match the RegisterViewModel
    // constructor.
    return newInstance(registerRepositoryProvider.get(), firebaseAnalyticsManagerProvider.get(), appProvider.get(), trackingServiceProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<Application> appProvider, Provider<TrackingServiceOld> trackingServiceProvider) {
    return new RegisterViewModel_Factory(registerRepositoryProvider, firebaseAnalyticsManagerProvider, appProvider, trackingServiceProvider);
  }

  /**
   * Static, so callers can build the view model from explicit dependencies without going through
   * any Provider.
   */
  public static RegisterViewModel newInstance(RegisterRepository registerRepository,
      FirebaseAnalyticsManager firebaseAnalyticsManager, Application app,
      TrackingServiceOld trackingService) {
    return new RegisterViewModel(registerRepository, firebaseAnalyticsManager, app, trackingService);
  }
}
