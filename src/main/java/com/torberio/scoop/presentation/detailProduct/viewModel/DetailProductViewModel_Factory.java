/*
 * Builds DetailProductViewModel instances from twelve providers: repositories, a sync use case,
 * two analytics managers, user preferences, a coroutine scope, the Application and a
 * SavedStateHandle. The constructor only stores the providers, and create is a static wrapper
 * around it. Each get call resolves every provider once and passes the values to newInstance,
 * which calls the view model constructor. Because the twelve-item parameter list appears in the
 * fields, the constructor, create, get and newInstance, a change to the view model's constructor
 * must be mirrored in all of them in the same order.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager;
import com.torberio.scoop.data.manager.analytics.InternalAnalyticsManager;
import com.torberio.scoop.data.repository.detail.DetailProductRepository;
import com.torberio.scoop.data.repository.download.DownloadRepository;
import com.torberio.scoop.data.repository.library.CollectionLibraryRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;
import com.torberio.scoop.domain.repository.local.UserRepository;
import com.torberio.scoop.domain.usecase.SyncItemReadingDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DetailProductViewModel_Factory implements Factory<DetailProductViewModel> {
  /**
   * Each provider field holds the source of one constructor argument, kept in the constructor's
   * order so get can pass them straight through.
   */
  private final Provider<DetailProductRepository> repositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ItemLibraryRepository> itemLibraryRepositoryProvider;

  private final Provider<CollectionLibraryRepository> collectionLibraryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Supplies the CoroutineScope passed as the tenth argument.
   */
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Supplies the Application passed as the eleventh argument.
   */
  private final Provider<Application> appProvider;

  /**
   * Supplies the SavedStateHandle passed as the twelfth and last argument.
   */
  private final Provider<SavedStateHandle> stateProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called, so a failing provider only
   * fails at get time.
   */
  public DetailProductViewModel_Factory(Provider<DetailProductRepository> repositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<CollectionLibraryRepository> collectionLibraryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Application> appProvider,
      Provider<SavedStateHandle> stateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.itemLibraryRepositoryProvider = itemLibraryRepositoryProvider;
    this.collectionLibraryRepositoryProvider = collectionLibraryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncItemReadingUseCaseProvider = syncItemReadingUseCaseProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.internalAnalyticsManagerProvider = internalAnalyticsManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.scopeProvider = scopeProvider;
    this.appProvider = appProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Each call resolves all twelve providers, left to right in the argument list, and returns a
   * fresh view model from newInstance; if any provider's get throws, the later providers are not
   * called and no view model is made.
   */
  @Override
  public DetailProductViewModel get() {
    return newInstance(repositoryProvider.get(), downloadRepositoryProvider.get(), itemLibraryRepositoryProvider.get(), collectionLibraryRepositoryProvider.get(), userRepositoryProvider.get(), syncItemReadingUseCaseProvider.get(), firebaseAnalyticsManagerProvider.get(), internalAnalyticsManagerProvider.get(), userPreferencesProvider.get(), scopeProvider.get(), appProvider.get(), stateProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it adds no caching, so each create
   * returns a distinct factory.
   */
  public static DetailProductViewModel_Factory create(
      Provider<DetailProductRepository> repositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<CollectionLibraryRepository> collectionLibraryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<InternalAnalyticsManager> internalAnalyticsManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Application> appProvider,
      Provider<SavedStateHandle> stateProvider) {
    return new DetailProductViewModel_Factory(repositoryProvider, downloadRepositoryProvider, itemLibraryRepositoryProvider, collectionLibraryRepositoryProvider, userRepositoryProvider, syncItemReadingUseCaseProvider, firebaseAnalyticsManagerProvider, internalAnalyticsManagerProvider, userPreferencesProvider, scopeProvider, appProvider, stateProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without providers;
   * the arguments go to the constructor in the same order, for example scope as the tenth and
   * state as the twelfth.
   */
  public static DetailProductViewModel newInstance(DetailProductRepository repository,
      DownloadRepository downloadRepository, ItemLibraryRepository itemLibraryRepository,
      CollectionLibraryRepository collectionLibraryRepository, UserRepository userRepository,
      SyncItemReadingDataUseCase syncItemReadingUseCase,
      FirebaseAnalyticsManager firebaseAnalyticsManager,
      InternalAnalyticsManager internalAnalyticsManager, UserPreferences userPreferences,
      CoroutineScope scope, Application app, SavedStateHandle state) {
    return new DetailProductViewModel(repository, downloadRepository, itemLibraryRepository, collectionLibraryRepository, userRepository, syncItemReadingUseCase, firebaseAnalyticsManager, internalAnalyticsManager, userPreferences, scope, app, state);
  }
}
