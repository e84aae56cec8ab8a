/*
 * Creates PremiumViewModel instances from five providers: premium repository, user preferences,
 * analytics manager, Application and SavedStateHandle. The constructor stores the providers. Each
 * get call asks every provider for a value, in constructor-argument order, and passes all five to
 * newInstance, which invokes the view model's constructor. create is a static equivalent of the
 * constructor, and newInstance can be called directly when the dependencies are already available.
 */
package com.torberio.scoop.presentation.premium.viewModel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.repository.premium.PremiumRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<PremiumRepository> repositoryProvider;

  private final Provider<UserPreferences> userPrefProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<Application> appProvider;

  private final Provider<SavedStateHandle> savedStateProvider;

  public PremiumViewModel_Factory(Provider<PremiumRepository> repositoryProvider,
      Provider<UserPreferences> userPrefProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<Application> appProvider, Provider<SavedStateHandle> savedStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userPrefProvider = userPrefProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.appProvider = appProvider;
    this.savedStateProvider = savedStateProvider;
  }

  @Override
  public PremiumViewModel get() {
    // A fresh value is requested from every provider on each call, so this factory caches nothing
    // itself; whether instances are shared depends on how each provider behaves.
    return newInstance(repositoryProvider.get(), userPrefProvider.get(), firebaseAnalyticsManagerProvider.get(), appProvider.get(), savedStateProvider.get());
  }

  public static PremiumViewModel_Factory create(Provider<PremiumRepository> repositoryProvider,
      Provider<UserPreferences> userPrefProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<Application> appProvider, Provider<SavedStateHandle> savedStateProvider) {
    return new PremiumViewModel_Factory(repositoryProvider, userPrefProvider, firebaseAnalyticsManagerProvider, appProvider, savedStateProvider);
  }

  public static PremiumViewModel newInstance(PremiumRepository repository,
      UserPreferences userPref, FirebaseAnalyticsManager firebaseAnalyticsManager,
      Application app, SavedStateHandle savedState) {
    // Parameter order mirrors the PremiumViewModel constructor: repository, preferences, analytics
    // manager, application, saved state.
    return new PremiumViewModel(repository, userPref, firebaseAnalyticsManager, app, savedState);
  }
}
