/*
 * Builds AllContentViewModel instances for Dagger from three providers: an owned-collection
 * library use case, a network connection helper and a user repository. get draws one value from
 * each provider in that order and passes them to newInstance, which calls the constructor
 * directly, while create only stores the providers. Each get call makes a new view model object.
 * Whether the dependencies are shared between view models depends on how each provider is bound.
 */
package com.torberio.scoop.presentation.library.allcontent;

import com.torberio.scoop.domain.usecase.GetOwnedCollectionLibraryUseCase;
import com.torberio.scoop.domain.repository.local.UserRepository;
import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllContentViewModel_Factory implements Factory<AllContentViewModel> {
  private final Provider<GetOwnedCollectionLibraryUseCase> useCaseProvider;

  private final Provider<ConnectionNetworkUtils> connectionNetworkUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AllContentViewModel_Factory(Provider<GetOwnedCollectionLibraryUseCase> useCaseProvider,
      Provider<ConnectionNetworkUtils> connectionNetworkUtilsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.connectionNetworkUtilsProvider = connectionNetworkUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AllContentViewModel get() {
    return newInstance(useCaseProvider.get(), connectionNetworkUtilsProvider.get(), userRepositoryProvider.get());
  }

  public static AllContentViewModel_Factory create(
      Provider<GetOwnedCollectionLibraryUseCase> useCaseProvider,
      Provider<ConnectionNetworkUtils> connectionNetworkUtilsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AllContentViewModel_Factory(useCaseProvider, connectionNetworkUtilsProvider, userRepositoryProvider);
  }

  /**
   * Takes its arguments in the constructor's order, so a change to the constructor's parameters
   * has to be mirrored here and in get.
   */
  public static AllContentViewModel newInstance(
      GetOwnedCollectionLibraryUseCase gocluc, ConnectionNetworkUtils connectionNetworkUtils,
      UserRepository userRepository) {
    return new AllContentViewModel(gocluc, connectionNetworkUtils, userRepository);
  }
}
