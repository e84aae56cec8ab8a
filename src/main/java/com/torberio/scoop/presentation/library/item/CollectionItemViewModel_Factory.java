package com.torberio.scoop.presentation.library.item;

import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;
import com.torberio.scoop.domain.repository.local.UserRepository;
import com.torberio.scoop.domain.usecase.GetMetaItemEbookUseCase;
import com.torberio.scoop.domain.usecase.SyncItemReadingDataUseCase;
import com.torberio.scoop.domain.usecase.SyncProgressAllReadingDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates CollectionItemViewModel from five dependencies. Every get() calls all five providers
 * again, so no ViewModel instance is reused here.
 */
public final class CollectionItemViewModel_Factory implements Factory<CollectionItemViewModel> {
  private final Provider<GetMetaItemEbookUseCase> metaUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ItemLibraryRepository> itemLibraryRepositoryProvider;

  private final Provider<SyncProgressAllReadingDataUseCase> syncAllDataUseCaseProvider;

  private final Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider;

  public CollectionItemViewModel_Factory(Provider<GetMetaItemEbookUseCase> metaUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<SyncProgressAllReadingDataUseCase> syncAllDataUseCaseProvider,
      Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider) {
    this.metaUseCaseProvider = metaUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.itemLibraryRepositoryProvider = itemLibraryRepositoryProvider;
    this.syncAllDataUseCaseProvider = syncAllDataUseCaseProvider;
    this.syncItemReadingUseCaseProvider = syncItemReadingUseCaseProvider;
  }

  @Override
  public CollectionItemViewModel get() {
    // The arguments follow the constructor's order: meta use case, user repository, library
    // repository, sync-all use case, then per-item sync use case. All five types differ, so a
    // reordering fails to compile rather than silently swapping values.
    return newInstance(metaUseCaseProvider.get(), userRepositoryProvider.get(), itemLibraryRepositoryProvider.get(), syncAllDataUseCaseProvider.get(), syncItemReadingUseCaseProvider.get());
  }

  public static CollectionItemViewModel_Factory create(
      Provider<GetMetaItemEbookUseCase> metaUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<SyncProgressAllReadingDataUseCase> syncAllDataUseCaseProvider,
      Provider<SyncItemReadingDataUseCase> syncItemReadingUseCaseProvider) {
    return new CollectionItemViewModel_Factory(metaUseCaseProvider, userRepositoryProvider, itemLibraryRepositoryProvider, syncAllDataUseCaseProvider, syncItemReadingUseCaseProvider);
  }

  /**
   * Constructs directly from already-resolved dependencies and bypasses the providers.
   */
  public static CollectionItemViewModel newInstance(GetMetaItemEbookUseCase metaUseCase,
      UserRepository userRepository, ItemLibraryRepository itemLibraryRepository,
      SyncProgressAllReadingDataUseCase syncAllDataUseCase,
      SyncItemReadingDataUseCase syncItemReadingUseCase) {
    return new CollectionItemViewModel(metaUseCase, userRepository, itemLibraryRepository, syncAllDataUseCase, syncItemReadingUseCase);
  }
}
