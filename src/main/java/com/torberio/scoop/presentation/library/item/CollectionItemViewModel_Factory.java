/*
 * Assembles CollectionItemViewModel from nine providers: metadata processing, user and library
 * repositories, two reading-sync use cases, an InjectedDependencies value, internal analytics,
 * user preferences and a coroutine dispatcher. The constructor and create() only store the
 * providers, and nothing is resolved until get(). get() resolves every provider and hands the
 * results to newInstance, the one method here that calls the ViewModel's constructor. Code that
 * already holds the dependencies can call newInstance directly and skip the providers entirely.
 */
package com.torberio.scoop.presentation.library.item;

import com.torberio.scoop.data.repository.internalAnalytics.InternalAnalyticsRepository;
import com.torberio.scoop.data.utils.preferences.UserPreferences;
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;
import com.torberio.scoop.domain.repository.local.UserRepository;
import com.torberio.scoop.domain.usecase.SyncItemReadingDataUseCase;
import com.torberio.scoop.domain.usecase.SyncProgressAllReadingDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import unnamed.EbookMetadataProcessor;
import unnamed.InjectedDependencies;

/**
 * Creates CollectionItemViewModel from nine dependencies. Every get() calls all nine providers
 * again, so no ViewModel instance is reused here.
 */
public final class CollectionItemViewModel_Factory implements Factory<CollectionItemViewModel> {
  /**
   * Field names mirror the ViewModel's parameter names, while the Provider's type argument is what
   * the binding graph supplies. Renaming a field therefore changes nothing outside this class.
   */
  private final Provider<EbookMetadataProcessor> metaUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ItemLibraryRepository> itemLibraryRepositoryProvider;

  private final Provider<SyncProgressAllReadingDataUseCase> syncAllDataUseCaseProvider;

  private final Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider;

  /**
   * Typed InjectedDependencies and passed sixth, between the per-item sync use case and the
   * analytics repository.
   */
  private final Provider<InjectedDependencies> getStatusItemLibraryUseCaseProvider;

  private final Provider<InternalAnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Supplies the dispatcher passed last to the ViewModel; this factory only forwards it and runs
   * nothing on it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the nine providers without calling any of them, so building the factory never creates a
   * dependency.
   */
  public CollectionItemViewModel_Factory(Provider<EbookMetadataProcessor> metaUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<SyncProgressAllReadingDataUseCase> syncAllDataUseCaseProvider,
      Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider,
      Provider<InjectedDependencies> getStatusItemLibraryUseCaseProvider,
      Provider<InternalAnalyticsRepository> analyticsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.metaUseCaseProvider = metaUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.itemLibraryRepositoryProvider = itemLibraryRepositoryProvider;
    this.syncAllDataUseCaseProvider = syncAllDataUseCaseProvider;
    this.syncItemReadingUseCaseProvider = syncItemReadingUseCaseProvider;
    this.getStatusItemLibraryUseCaseProvider = getStatusItemLibraryUseCaseProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * If any provider throws, the ViewModel is never constructed, although the providers before it
   * in the argument list have already run.
   */
  @Override
  public CollectionItemViewModel get() {
    // The arguments follow the constructor's order: meta use case, user repository, library
    // repository, sync-all use case, per-item sync use case, item status, analytics, preferences,
    // then the IO dispatcher. All nine types differ, so a
    // reordering fails to compile rather than silently swapping values.
    return newInstance(metaUseCaseProvider.get(), userRepositoryProvider.get(), itemLibraryRepositoryProvider.get(), syncAllDataUseCaseProvider.get(), syncItemReadingUseCaseProvider.get(), getStatusItemLibraryUseCaseProvider.get(), analyticsRepositoryProvider.get(), userPreferencesProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static twin of the constructor, taking the providers in the same order.
   */
  public static CollectionItemViewModel_Factory create(
      Provider<EbookMetadataProcessor> metaUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<SyncProgressAllReadingDataUseCase> syncAllDataUseCaseProvider,
      Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider,
      Provider<InjectedDependencies> getStatusItemLibraryUseCaseProvider,
      Provider<InternalAnalyticsRepository> analyticsRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CollectionItemViewModel_Factory(metaUseCaseProvider, userRepositoryProvider, itemLibraryRepositoryProvider, syncAllDataUseCaseProvider, syncItemReadingUseCaseProvider, getStatusItemLibraryUseCaseProvider, analyticsRepositoryProvider, userPreferencesProvider, ioDispatcherProvider);
  }

  /**
   * Calls the ViewModel constructor once with the given values, unchanged and in parameter order.
   * No provider is touched, so each call yields a new ViewModel built from exactly the instances
   * passed.
   */
  public static CollectionItemViewModel newInstance(EbookMetadataProcessor metaUseCase,
      UserRepository userRepository, ItemLibraryRepository itemLibraryRepository,
      SyncProgressAllReadingDataUseCase syncAllDataUseCase,
      SyncItemReadingDataUseCase syncItemReadingUseCase,
      InjectedDependencies getStatusItemLibraryUseCase,
      InternalAnalyticsRepository analyticsRepository, UserPreferences userPreferences,
      CoroutineDispatcher ioDispatcher) {
    return new CollectionItemViewModel(metaUseCase, userRepository, itemLibraryRepository, syncAllDataUseCase, syncItemReadingUseCase, getStatusItemLibraryUseCase, analyticsRepository, userPreferences, ioDispatcher);
  }
}
