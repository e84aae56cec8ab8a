/*
 * Supplies CheckoutValidationViewModel objects to Dagger from two Providers, one for
 * CheckoutRepository and one for SavedStateHandle. get reads both providers on every call and
 * hands the values to newInstance. newInstance calls the constructor with the repository first and
 * the state second. create is a static alternative to the constructor for building the factory
 * itself.
 */
package com.torberio.scoop.presentation.checkout.validation;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.repository.checkout.CheckoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutValidationViewModel_Factory implements Factory<CheckoutValidationViewModel> {
  private final Provider<CheckoutRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public CheckoutValidationViewModel_Factory(Provider<CheckoutRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CheckoutValidationViewModel get() {
    return newInstance(repositoryProvider.get(), stateProvider.get());
  }

  public static CheckoutValidationViewModel_Factory create(
      Provider<CheckoutRepository> repositoryProvider, Provider<SavedStateHandle> stateProvider) {
    return new CheckoutValidationViewModel_Factory(repositoryProvider, stateProvider);
  }

  public static CheckoutValidationViewModel newInstance(CheckoutRepository repository,
      SavedStateHandle state) {
    // Usable directly when both dependencies are already at hand, without going through any
    // provider.
    return new CheckoutValidationViewModel(repository, state);
  }
}
