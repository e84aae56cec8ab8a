/*
 * Builds ProfileViewModel instances from four providers: the user profile repository, user
 * preferences, the Application, and the login repository. get() asks each provider once and passes
 * the results to the static newInstance, which holds the only constructor call. The argument order
 * of the constructor, newInstance, create and the factory's own constructor must stay identical.
 * Because all four are of different types, a mismatch would fail to compile rather than swap
 * values.
 */
package com.torberio.scoop.presentation.profile.viewModel;

import android.app.Application;

import com.torberio.scoop.data.repository.auth.login.LoginRepository;
import com.torberio.scoop.data.repository.auth.profile.UserProfileRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<Application> appProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ProfileViewModel_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Application> appProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.appProvider = appProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are called left to right: profile repository, preferences, application, then
    // login repository. Each call to get() queries all four anew.
    return newInstance(userProfileRepositoryProvider.get(), userPreferencesProvider.get(), appProvider.get(), loginRepositoryProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor. Its parameters keep
   * the same order as the fields.
   */
  public static ProfileViewModel_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider, Provider<Application> appProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ProfileViewModel_Factory(userProfileRepositoryProvider, userPreferencesProvider, appProvider, loginRepositoryProvider);
  }

  /**
   * Being static, this lets callers that already hold all four dependencies build the view model
   * without providers.
   */
  public static ProfileViewModel newInstance(UserProfileRepository userProfileRepository,
      UserPreferences userPreferences, Application app, LoginRepository loginRepository) {
    return new ProfileViewModel(userProfileRepository, userPreferences, app, loginRepository);
  }
}
