/*
 * Builds CollectionLibraryViewModel instances for dependency injection. Six providers are captured
 * at construction. Each get() asks every provider once and passes the six results to newInstance
 * in a fixed order that mirrors the view model constructor: the collection repository, the
 * download repository, the item library repository, the network service, the user preferences and
 * the login repository. create is a static route to the constructor, and newInstance takes
 * ready-made values.
 */
package com.torberio.scoop.presentation.library.viewModel;

import com.torberio.scoop.data.remote.services.NetworkService;
import com.torberio.scoop.data.repository.auth.login.LoginRepository;
import com.torberio.scoop.data.repository.download.DownloadRepository;
import com.torberio.scoop.data.repository.library.CollectionLibraryRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionLibraryViewModel_Factory implements Factory<CollectionLibraryViewModel> {
  private final Provider<CollectionLibraryRepository> collectionRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ItemLibraryRepository> itemLibraryRepositoryProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * The type here is UserPreferences from the data layer, not the UserRepository that
   * NewLibraryFragment_MembersInjector supplies under the same field name.
   */
  private final Provider<UserPreferences> userPrefProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public CollectionLibraryViewModel_Factory(
      Provider<CollectionLibraryRepository> collectionRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<NetworkService> networkServiceProvider, Provider<UserPreferences> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.itemLibraryRepositoryProvider = itemLibraryRepositoryProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.userPrefProvider = userPrefProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public CollectionLibraryViewModel get() {
    // Java evaluates the arguments left to right, so any side effects of resolving the providers
    // happen in this order. All six types differ, so a swapped pair will not compile, but the list
    // must still follow newInstance's parameters.
    return newInstance(collectionRepositoryProvider.get(), downloadRepositoryProvider.get(), itemLibraryRepositoryProvider.get(), networkServiceProvider.get(), userPrefProvider.get(), loginRepositoryProvider.get());
  }

  public static CollectionLibraryViewModel_Factory create(
      Provider<CollectionLibraryRepository> collectionRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<NetworkService> networkServiceProvider, Provider<UserPreferences> userPrefProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new CollectionLibraryViewModel_Factory(collectionRepositoryProvider, downloadRepositoryProvider, itemLibraryRepositoryProvider, networkServiceProvider, userPrefProvider, loginRepositoryProvider);
  }

  public static CollectionLibraryViewModel newInstance(
      CollectionLibraryRepository collectionRepository, DownloadRepository downloadRepository,
      ItemLibraryRepository itemLibraryRepository, NetworkService networkService,
      UserPreferences userPref, LoginRepository loginRepository) {
    // Builds a new view model on every call, with nothing cached, so two get() calls yield two
    // distinct instances.
    return new CollectionLibraryViewModel(collectionRepository, downloadRepository, itemLibraryRepository, networkService, userPref, loginRepository);
  }
}
