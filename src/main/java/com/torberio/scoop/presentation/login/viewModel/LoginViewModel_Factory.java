/*
 * Builds LoginViewModel instances for dependency injection. Four providers, captured at
 * construction, supply the login repository, two analytics managers and the Application. Each
 * get() reads them once and passes the values to newInstance, which alone calls the view model
 * constructor, in that same order. create is a static route to the constructor, and newInstance
 * accepts ready-made arguments.
 */
package com.torberio.scoop.presentation.login.viewModel;

import android.app.Application;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager;
import com.torberio.scoop.data.repository.auth.login.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider;

  /**
   * Supplies the Application handed to the view model as its last constructor argument.
   */
  private final Provider<Application> appProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider,
      Provider<Application> appProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.internalAnalyticsManagerProvider = internalAnalyticsManagerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every get() resolves all four providers afresh, so a provider that is not scoped gives each
    // view model its own instance.
    return newInstance(loginRepositoryProvider.get(), firebaseAnalyticsManagerProvider.get(), internalAnalyticsManagerProvider.get(), appProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider,
      Provider<Application> appProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, firebaseAnalyticsManagerProvider, internalAnalyticsManagerProvider, appProvider);
  }

  public static LoginViewModel newInstance(LoginRepository loginRepository,
      FirebaseAnalyticsManager firebaseAnalyticsManager,
      InternalAnalyticsManager internalAnalyticsManager, Application app) {
    // The two analytics managers have different types, so a swapped pair fails to compile, but
    // additions must still keep this order.
    return new LoginViewModel(loginRepository, firebaseAnalyticsManager, internalAnalyticsManager, app);
  }
}
