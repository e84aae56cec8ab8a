package com.torberio.scoop.presentation.profile.changeProfile.viewModel;

import android.app.Application;

import com.torberio.scoop.data.repository.auth.profile.updateProfile.UpdateProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ChangeProfileViewModel from an UpdateProfileRepository and the Application.
 */
public final class ChangeProfileViewModel_Factory implements Factory<ChangeProfileViewModel> {
  private final Provider<UpdateProfileRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public ChangeProfileViewModel_Factory(Provider<UpdateProfileRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ChangeProfileViewModel get() {
    // Every get() builds a new view model. Dependencies are fetched at this moment, not when the
    // factory is created.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static ChangeProfileViewModel_Factory create(
      Provider<UpdateProfileRepository> repositoryProvider, Provider<Application> appProvider) {
    return new ChangeProfileViewModel_Factory(repositoryProvider, appProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, bypassing the providers.
   */
  public static ChangeProfileViewModel newInstance(UpdateProfileRepository repository,
      Application app) {
    return new ChangeProfileViewModel(repository, app);
  }
}
