package com.torberio.scoop.presentation.library.mycollection.viewmodel;

import com.torberio.scoop.domain.repository.OwnedRepository;
import com.torberio.scoop.domain.usecase.GetAllUserCollectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new UserCollectionViewModel. Nothing is cached here, so reuse comes only
 * from the view model store.
 */
public final class UserCollectionViewModel_Factory implements Factory<UserCollectionViewModel> {
  private final Provider<GetAllUserCollectionUseCase> useCaseProvider;

  private final Provider<OwnedRepository> repositoryProvider;

  public UserCollectionViewModel_Factory(Provider<GetAllUserCollectionUseCase> useCaseProvider,
      Provider<OwnedRepository> repositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCollectionViewModel get() {
    // The argument order must match the constructor: the use case first, then the repository.
    return newInstance(useCaseProvider.get(), repositoryProvider.get());
  }

  public static UserCollectionViewModel_Factory create(
      Provider<GetAllUserCollectionUseCase> useCaseProvider,
      Provider<OwnedRepository> repositoryProvider) {
    return new UserCollectionViewModel_Factory(useCaseProvider, repositoryProvider);
  }

  /**
   * This builds the view model from instances that are already resolved and skips the providers.
   */
  public static UserCollectionViewModel newInstance(GetAllUserCollectionUseCase useCase,
      OwnedRepository repository) {
    return new UserCollectionViewModel(useCase, repository);
  }
}
