/*
 * Builds ItemChoiceViewModel instances from the single ItemLibraryRepository provider stored at
 * construction. get() resolves that provider and goes through newInstance, the one place here that
 * calls the ViewModel constructor.
 */
package com.torberio.scoop.presentation.library.dialog;

import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemChoiceViewModel_Factory implements Factory<ItemChoiceViewModel> {
  private final Provider<ItemLibraryRepository> itemLibraryRepositoryProvider;

  public ItemChoiceViewModel_Factory(
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider) {
    this.itemLibraryRepositoryProvider = itemLibraryRepositoryProvider;
  }

  @Override
  public ItemChoiceViewModel get() {
    // The provider is queried again on each call, so whether the repository instance is shared
    // between ViewModels depends on the provider's own scope.
    return newInstance(itemLibraryRepositoryProvider.get());
  }

  public static ItemChoiceViewModel_Factory create(
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider) {
    return new ItemChoiceViewModel_Factory(itemLibraryRepositoryProvider);
  }

  public static ItemChoiceViewModel newInstance(ItemLibraryRepository itemLibraryRepository) {
    return new ItemChoiceViewModel(itemLibraryRepository);
  }
}
