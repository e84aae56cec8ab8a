/*
 * Builds CatalogLibraryViewModel instances for Dagger from four providers: a catalog library use
 * case, a filter categories use case, an OwnedRepository and an item status use case. get pulls
 * one value from each provider in that order and passes them to newInstance, which calls the
 * constructor directly. create only stores the providers. Every get call returns a new view model
 * object, while whether its dependencies are shared depends on each provider's binding.
 */
package com.torberio.scoop.presentation.library.catalog;

import com.torberio.scoop.domain.repository.OwnedRepository;
import com.torberio.scoop.domain.usecase.GetCatalogLibraryUseCase;
import com.torberio.scoop.domain.usecase.GetFilterCategoriesUseCase;
import com.torberio.scoop.domain.usecase.GetStatusItemCollectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogLibraryViewModel_Factory implements Factory<CatalogLibraryViewModel> {
  private final Provider<GetCatalogLibraryUseCase> getCatalogLibraryUseCaseProvider;

  private final Provider<GetFilterCategoriesUseCase> getFilterCategoriesUseCaseProvider;

  private final Provider<OwnedRepository> collectionRepositoryProvider;

  private final Provider<GetStatusItemCollectionUseCase> getStatusItemCollectionUseCaseProvider;

  public CatalogLibraryViewModel_Factory(
      Provider<GetCatalogLibraryUseCase> getCatalogLibraryUseCaseProvider,
      Provider<GetFilterCategoriesUseCase> getFilterCategoriesUseCaseProvider,
      Provider<OwnedRepository> collectionRepositoryProvider,
      Provider<GetStatusItemCollectionUseCase> getStatusItemCollectionUseCaseProvider) {
    this.getCatalogLibraryUseCaseProvider = getCatalogLibraryUseCaseProvider;
    this.getFilterCategoriesUseCaseProvider = getFilterCategoriesUseCaseProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.getStatusItemCollectionUseCaseProvider = getStatusItemCollectionUseCaseProvider;
  }

  @Override
  public CatalogLibraryViewModel get() {
    // The four values are fetched left to right with one get each, and their order has to match
    // the constructor's parameter order.
    return newInstance(getCatalogLibraryUseCaseProvider.get(), getFilterCategoriesUseCaseProvider.get(), collectionRepositoryProvider.get(), getStatusItemCollectionUseCaseProvider.get());
  }

  public static CatalogLibraryViewModel_Factory create(
      Provider<GetCatalogLibraryUseCase> getCatalogLibraryUseCaseProvider,
      Provider<GetFilterCategoriesUseCase> getFilterCategoriesUseCaseProvider,
      Provider<OwnedRepository> collectionRepositoryProvider,
      Provider<GetStatusItemCollectionUseCase> getStatusItemCollectionUseCaseProvider) {
    return new CatalogLibraryViewModel_Factory(getCatalogLibraryUseCaseProvider, getFilterCategoriesUseCaseProvider, collectionRepositoryProvider, getStatusItemCollectionUseCaseProvider);
  }

  /**
   * Callers that already hold all four dependencies can build the view model here without going
   * through any provider.
   */
  public static CatalogLibraryViewModel newInstance(GetCatalogLibraryUseCase gcluc,
      GetFilterCategoriesUseCase gfcuc, OwnedRepository collectionRepository,
      GetStatusItemCollectionUseCase getStatusItemCollectionUseCase) {
    return new CatalogLibraryViewModel(gcluc, gfcuc, collectionRepository, getStatusItemCollectionUseCase);
  }
}
