/*
 * Builds ForgotPasswordViewModel for Dagger from a ForgotPasswordRepository provider and an
 * Application provider. create stores both providers in a factory. Each get call resolves the
 * repository first and the application second, then passes them in that order through newInstance
 * to the constructor.
 */
package com.torberio.scoop.presentation.forgotPassword.viewModel;

import android.app.Application;

import com.torberio.scoop.data.repository.auth.forgotPassword.ForgotPasswordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;

  /**
   * Application provider, which supplies the view model's second constructor argument.
   */
  private final Provider<Application> appProvider;

  public ForgotPasswordViewModel_Factory(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<Application> appProvider) {
    this.forgotPasswordRepositoryProvider = forgotPasswordRepositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(forgotPasswordRepositoryProvider.get(), appProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider,
      Provider<Application> appProvider) {
    return new ForgotPasswordViewModel_Factory(forgotPasswordRepositoryProvider, appProvider);
  }

  /**
   * Builds the view model directly from a repository and an application that are already resolved,
   * bypassing the providers.
   */
  public static ForgotPasswordViewModel newInstance(ForgotPasswordRepository forgotPasswordRepository,
      Application app) {
    return new ForgotPasswordViewModel(forgotPasswordRepository, app);
  }
}
