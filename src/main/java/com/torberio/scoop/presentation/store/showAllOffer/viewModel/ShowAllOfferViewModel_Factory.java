/*
 * Builds ShowAllOfferViewModel instances for Dagger from three providers: the offer repository,
 * the analytics manager and the SavedStateHandle. get pulls one value from each provider and
 * passes them to newInstance, which calls the view model constructor. create wraps the providers
 * in a factory, and newInstance can be called directly when the dependencies are already at hand.
 */
package com.torberio.scoop.presentation.store.showAllOffer.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.repository.homepage.offer.ShowAllOfferRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAllOfferViewModel_Factory implements Factory<ShowAllOfferViewModel> {
  private final Provider<ShowAllOfferRepository> repositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<SavedStateHandle> stateProvider;

  public ShowAllOfferViewModel_Factory(Provider<ShowAllOfferRepository> repositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ShowAllOfferViewModel get() {
    // The providers are queried in constructor-argument order, and a new view model is built on
    // each call.
    return newInstance(repositoryProvider.get(), firebaseAnalyticsManagerProvider.get(), stateProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static ShowAllOfferViewModel_Factory create(
      Provider<ShowAllOfferRepository> repositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new ShowAllOfferViewModel_Factory(repositoryProvider, firebaseAnalyticsManagerProvider, stateProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, skipping the providers.
   */
  public static ShowAllOfferViewModel newInstance(ShowAllOfferRepository repository,
      FirebaseAnalyticsManager firebaseAnalyticsManager, SavedStateHandle state) {
    return new ShowAllOfferViewModel(repository, firebaseAnalyticsManager, state);
  }
}
