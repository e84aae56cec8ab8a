/*
 * Builds UserCollectionViewModel instances for dependency injection. Three providers are stored at
 * construction. Each get() pulls a use case, an OwnedRepository and a CoroutineDispatcher from
 * them and passes all three to newInstance, the only place that calls the view model constructor.
 * create is a static route to the same constructor, and newInstance can be called directly with
 * values the caller already has.
 */
package com.torberio.scoop.presentation.library.mycollection.viewmodel;

import com.torberio.scoop.domain.repository.OwnedRepository;
import com.torberio.scoop.domain.usecase.GetAllUserCollectionUseCase;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class UserCollectionViewModel_Factory implements Factory<UserCollectionViewModel> {
  private final Provider<GetAllUserCollectionUseCase> useCaseProvider;

  private final Provider<OwnedRepository> repositoryProvider;

  /**
   * Which dispatcher the view model runs its work on is decided by the binding behind this
   * provider, not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UserCollectionViewModel_Factory(Provider<GetAllUserCollectionUseCase> useCaseProvider,
      Provider<OwnedRepository> repositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserCollectionViewModel get() {
    // The argument order must match the constructor: the use case, the repository, the dispatcher.
    return newInstance(useCaseProvider.get(), repositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UserCollectionViewModel_Factory create(
      Provider<GetAllUserCollectionUseCase> useCaseProvider,
      Provider<OwnedRepository> repositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UserCollectionViewModel_Factory(useCaseProvider, repositoryProvider, ioDispatcherProvider);
  }

  /**
   * Caches nothing, so every call, including each get(), yields a distinct view model.
   */
  public static UserCollectionViewModel newInstance(GetAllUserCollectionUseCase useCase,
      OwnedRepository repository, CoroutineDispatcher ioDispatcher) {
    return new UserCollectionViewModel(useCase, repository, ioDispatcher);
  }
}
