/*
 * Creates CheckoutValidationViewModel instances for the dependency graph from three providers: a
 * CheckoutRepository, a UserRepository and a SavedStateHandle. get pulls one value from each
 * provider and hands them to newInstance, which calls the constructor, while create wraps the
 * providers in a new factory.
 */
package com.torberio.scoop.presentation.checkout.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.repository.checkout.CheckoutRepository;
import com.torberio.scoop.domain.repository.local.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutValidationViewModel_Factory implements Factory<CheckoutValidationViewModel> {
  private final Provider<CheckoutRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CheckoutValidationViewModel_Factory(Provider<CheckoutRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CheckoutValidationViewModel get() {
    // Providers are read in constructor order (repository, user repository, then state), and
    // newInstance passes them by position, so this order must match the view model's constructor.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get(), stateProvider.get());
  }

  public static CheckoutValidationViewModel_Factory create(
      Provider<CheckoutRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new CheckoutValidationViewModel_Factory(repositoryProvider, userRepositoryProvider, stateProvider);
  }

  public static CheckoutValidationViewModel newInstance(CheckoutRepository repository,
      UserRepository userRepository, SavedStateHandle state) {
    return new CheckoutValidationViewModel(repository, userRepository, state);
  }
}
