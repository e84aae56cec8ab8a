/*
 * Builds ShowAllOfferViewModel instances from an offer repository and a SavedStateHandle. get()
 * resolves both providers, repository first, then passes the results to newInstance, which calls
 * the constructor. newInstance can be used directly when both values are already at hand.
 */
package com.torberio.scoop.presentation.store.showAllOffer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import unnamed.OfferRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowAllOfferViewModel_Factory implements Factory<ShowAllOfferViewModel> {
  private final Provider<OfferRepository> repositoryProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ShowAllOfferViewModel_Factory(Provider<OfferRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
  }

  // Every call builds a new view model and queries both providers again.
  @Override
  public ShowAllOfferViewModel get() {
    return newInstance(repositoryProvider.get(), stateProvider.get());
  }

  public static ShowAllOfferViewModel_Factory create(
      Provider<OfferRepository> repositoryProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ShowAllOfferViewModel_Factory(repositoryProvider, stateProvider);
  }

  public static ShowAllOfferViewModel newInstance(OfferRepository repository,
      SavedStateHandle state) {
    return new ShowAllOfferViewModel(repository, state);
  }
}
