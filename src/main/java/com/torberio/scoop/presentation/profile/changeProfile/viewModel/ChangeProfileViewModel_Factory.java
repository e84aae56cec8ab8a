/*
 * Supplies ChangeProfileViewModel instances built from five dependencies held as Providers. get()
 * calls each Provider once, in the constructor's parameter order, and passes the results to
 * newInstance, so every get() builds a new view model. The static create wraps Providers, while
 * newInstance takes ready values.
 */
package com.torberio.scoop.presentation.profile.changeProfile.viewModel;

import android.app.Application;

import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.domain.repository.local.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a ChangeProfileViewModel from an UpdateProfileRepository, the UserRepository, the Application,
 * the UserPreferences and the IO dispatcher.
 */
public final class ChangeProfileViewModel_Factory implements Factory<ChangeProfileViewModel> {
  private final Provider<UpdateProfileRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Application> appProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Provider whose value is passed to the view model as its ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ChangeProfileViewModel_Factory(Provider<UpdateProfileRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> appProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.appProvider = appProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ChangeProfileViewModel get() {
    // Java evaluates the five Provider lookups left to right, so an exception in an earlier
    // Provider stops the later ones from being asked.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get(), appProvider.get(), userPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the Providers; nothing is fetched until get() is called.
   */
  public static ChangeProfileViewModel_Factory create(
      Provider<UpdateProfileRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Application> appProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ChangeProfileViewModel_Factory(repositoryProvider, userRepositoryProvider, appProvider, userPreferencesProvider, ioDispatcherProvider);
  }

  public static ChangeProfileViewModel newInstance(UpdateProfileRepository repository,
      UserRepository userRepository, Application app, UserPreferences userPreferences,
      CoroutineDispatcher ioDispatcher) {
    // Arguments are forwarded unchanged with no null check here, so any validation rests with the
    // ChangeProfileViewModel constructor.
    return new ChangeProfileViewModel(repository, userRepository, app, userPreferences, ioDispatcher);
  }
}
