/*
 * Builds ChangePasswordViewModel instances from a ChangePasswordRepository and the Application.
 * get() asks both Providers for values on every call and constructs a new view model through
 * newInstance, so each call returns a distinct object. create only wraps the Providers.
 * newInstance lets callers pass ready values straight to the constructor.
 */
package com.torberio.scoop.presentation.profile.changePassword.viewModel;

import android.app.Application;

import com.torberio.scoop.data.repository.auth.changePassword.ChangePasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<ChangePasswordRepository> repositoryProvider;

  private final Provider<Application> appProvider;

  public ChangePasswordViewModel_Factory(Provider<ChangePasswordRepository> repositoryProvider,
      Provider<Application> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The repository is fetched before the Application, matching the constructor's argument order.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<ChangePasswordRepository> repositoryProvider, Provider<Application> appProvider) {
    return new ChangePasswordViewModel_Factory(repositoryProvider, appProvider);
  }

  public static ChangePasswordViewModel newInstance(ChangePasswordRepository repository,
      Application app) {
    return new ChangePasswordViewModel(repository, app);
  }
}
