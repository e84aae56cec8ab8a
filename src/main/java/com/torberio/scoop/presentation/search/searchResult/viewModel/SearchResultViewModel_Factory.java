/*
 * Builds SearchResultViewModel instances for Dagger from four providers: the search repository,
 * the search result repository, a SavedStateHandle and the Firebase analytics manager. get() pulls
 * one value from each provider on every call and passes them to newInstance, which runs the
 * constructor. create wraps a set of providers in a new factory. The SavedStateHandle comes from
 * its provider, so each view model receives whatever handle that provider yields at the moment
 * get() runs.
 */
package com.torberio.scoop.presentation.search.searchResult.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.repository.search.SearchRepository;
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchResultRepository> searchResultRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public SearchResultViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchResultRepository> searchResultRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchResultRepositoryProvider = searchResultRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public SearchResultViewModel get() {
    // The argument order must match the constructor: search repository, search result repository,
    // saved state, then analytics. Swapping the two repository providers would not compile, since
    // their types differ.
    return newInstance(searchRepositoryProvider.get(), searchResultRepositoryProvider.get(), savedStateHandleProvider.get(), firebaseAnalyticsManagerProvider.get());
  }

  public static SearchResultViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchResultRepository> searchResultRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new SearchResultViewModel_Factory(searchRepositoryProvider, searchResultRepositoryProvider, savedStateHandleProvider, firebaseAnalyticsManagerProvider);
  }

  /**
   * A direct construction path that takes explicit dependencies and needs no Provider.
   */
  public static SearchResultViewModel newInstance(SearchRepository searchRepository,
      SearchResultRepository searchResultRepository, SavedStateHandle savedStateHandle,
      FirebaseAnalyticsManager firebaseAnalyticsManager) {
    return new SearchResultViewModel(searchRepository, searchResultRepository, savedStateHandle, firebaseAnalyticsManager);
  }
}
