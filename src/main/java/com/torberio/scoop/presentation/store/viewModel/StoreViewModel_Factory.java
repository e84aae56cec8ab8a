/*
 * Builds StoreViewModel instances from six dependencies: a homepage repository, user preferences,
 * network connection utilities, a login repository, a tracking service and a continue-reading use
 * case. get() resolves each provider in that order and passes the results to newInstance, which
 * calls the constructor with the same argument order. Providers are held unresolved from
 * construction, so no dependency is created until get() runs. newInstance can also be called
 * directly with ready values, bypassing the providers.
 */
package com.torberio.scoop.presentation.store.viewModel;

import com.torberio.scoop.core.analytics.TrackingServiceOld;
import com.torberio.scoop.data.repository.auth.login.LoginRepository;
import com.torberio.scoop.data.repository.homepage.HomepageRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.ContinueReadingUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreViewModel_Factory implements Factory<StoreViewModel> {
  // Each field holds one provider, kept so that a value can be requested on every get().
  private final Provider<HomepageRepository> homepageRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<ConnectionNetworkUtils> connectionNetworkUtilsProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<TrackingServiceOld> trackingServiceProvider;

  private final Provider<ContinueReadingUseCase> continueReadingUseCaseProvider;

  public StoreViewModel_Factory(Provider<HomepageRepository> homepageRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ConnectionNetworkUtils> connectionNetworkUtilsProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TrackingServiceOld> trackingServiceProvider,
      Provider<ContinueReadingUseCase> continueReadingUseCaseProvider) {
    this.homepageRepositoryProvider = homepageRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.connectionNetworkUtilsProvider = connectionNetworkUtilsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.continueReadingUseCaseProvider = continueReadingUseCaseProvider;
  }

  // Each call makes a new StoreViewModel and asks all six providers again; whether dependencies
  // are shared across view models depends on how each provider is bound.
  @Override
  public StoreViewModel get() {
    return newInstance(homepageRepositoryProvider.get(), userPreferencesProvider.get(), connectionNetworkUtilsProvider.get(), loginRepositoryProvider.get(), trackingServiceProvider.get(), continueReadingUseCaseProvider.get());
  }

  // Takes the same arguments as the constructor and returns a new factory on each call.
  public static StoreViewModel_Factory create(
      Provider<HomepageRepository> homepageRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<ConnectionNetworkUtils> connectionNetworkUtilsProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TrackingServiceOld> trackingServiceProvider,
      Provider<ContinueReadingUseCase> continueReadingUseCaseProvider) {
    return new StoreViewModel_Factory(homepageRepositoryProvider, userPreferencesProvider, connectionNetworkUtilsProvider, loginRepositoryProvider, trackingServiceProvider, continueReadingUseCaseProvider);
  }

  // Takes already resolved values and consults no provider, so the caller must supply every
  // dependency itself.
  public static StoreViewModel newInstance(HomepageRepository homepageRepository,
      UserPreferences userPreferences, ConnectionNetworkUtils connectionNetworkUtils,
      LoginRepository loginRepository, TrackingServiceOld trackingService,
      ContinueReadingUseCase continueReadingUseCase) {
    return new StoreViewModel(homepageRepository, userPreferences, connectionNetworkUtils, loginRepository, trackingService, continueReadingUseCase);
  }
}
