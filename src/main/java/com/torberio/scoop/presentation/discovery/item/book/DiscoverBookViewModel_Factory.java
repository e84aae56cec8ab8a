/*
 * Builds DiscoverBookViewModel instances for Dagger from nine providers: eight discovery use cases
 * and a SavedStateHandle. create wraps the providers in a factory. Each get call then pulls one
 * value from every provider and hands them to newInstance, which calls the view model constructor.
 * The constructor, create, get and newInstance all take the nine types in the same sequence. Each
 * type is distinct, so an argument out of order fails to compile rather than silently swapping
 * dependencies.
 */
package com.torberio.scoop.presentation.discovery.item.book;

import androidx.lifecycle.SavedStateHandle;

import com.torberio.scoop.domain.usecase.discovery.GetComicRecommendationUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverCategoriesUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverOwnedSubscriptionUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverSectionItemsUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverSimilarToProductUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetFreeBooksUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetLatestItemsByItemTypeUseCase;
import com.torberio.scoop.domain.usecase.discovery.GetLifestyleCultureMagazineUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverBookViewModel_Factory implements Factory<DiscoverBookViewModel> {
  /**
   * Provider of the section-items use case, which the view model receives as its first constructor
   * argument.
   */
  private final Provider<GetDiscoverSectionItemsUseCase> useCaseProvider;

  private final Provider<GetDiscoverCategoriesUseCase> categoriesUseCaseProvider;

  private final Provider<GetDiscoverSimilarToProductUseCase> similarToProductUseCaseProvider;

  private final Provider<GetFreeBooksUseCase> freeBooksUseCaseProvider;

  private final Provider<GetLatestItemsByItemTypeUseCase> getLatestItemsByItemTypeUseCaseProvider;

  private final Provider<GetComicRecommendationUseCase> getComicRecommendationUseCaseProvider;

  private final Provider<GetDiscoverOwnedSubscriptionUseCase> getOwnedSubscriptionUseCaseProvider;

  private final Provider<GetLifestyleCultureMagazineUseCase> getLifestyleCultureMagazineUseCaseProvider;

  /**
   * SavedStateHandle provider, which is the last argument everywhere in this class; it is queried
   * on every get call and never cached here.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  /**
   * Stores the providers without calling any of them, so no use case or handle is resolved until
   * get runs.
   */
  public DiscoverBookViewModel_Factory(Provider<GetDiscoverSectionItemsUseCase> useCaseProvider,
      Provider<GetDiscoverCategoriesUseCase> categoriesUseCaseProvider,
      Provider<GetDiscoverSimilarToProductUseCase> similarToProductUseCaseProvider,
      Provider<GetFreeBooksUseCase> freeBooksUseCaseProvider,
      Provider<GetLatestItemsByItemTypeUseCase> getLatestItemsByItemTypeUseCaseProvider,
      Provider<GetComicRecommendationUseCase> getComicRecommendationUseCaseProvider,
      Provider<GetDiscoverOwnedSubscriptionUseCase> getOwnedSubscriptionUseCaseProvider,
      Provider<GetLifestyleCultureMagazineUseCase> getLifestyleCultureMagazineUseCaseProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.categoriesUseCaseProvider = categoriesUseCaseProvider;
    this.similarToProductUseCaseProvider = similarToProductUseCaseProvider;
    this.freeBooksUseCaseProvider = freeBooksUseCaseProvider;
    this.getLatestItemsByItemTypeUseCaseProvider = getLatestItemsByItemTypeUseCaseProvider;
    this.getComicRecommendationUseCaseProvider = getComicRecommendationUseCaseProvider;
    this.getOwnedSubscriptionUseCaseProvider = getOwnedSubscriptionUseCaseProvider;
    this.getLifestyleCultureMagazineUseCaseProvider = getLifestyleCultureMagazineUseCaseProvider;
    this.stateHandleProvider = stateHandleProvider;
  }

  @Override
  public DiscoverBookViewModel get() {
    // Resolves every provider in field order on each call. Whether two view models share a use
    // case instance depends on how each provider is scoped, not on this factory.
    return newInstance(useCaseProvider.get(), categoriesUseCaseProvider.get(), similarToProductUseCaseProvider.get(), freeBooksUseCaseProvider.get(), getLatestItemsByItemTypeUseCaseProvider.get(), getComicRecommendationUseCaseProvider.get(), getOwnedSubscriptionUseCaseProvider.get(), getLifestyleCultureMagazineUseCaseProvider.get(), stateHandleProvider.get());
  }

  public static DiscoverBookViewModel_Factory create(
      Provider<GetDiscoverSectionItemsUseCase> useCaseProvider,
      Provider<GetDiscoverCategoriesUseCase> categoriesUseCaseProvider,
      Provider<GetDiscoverSimilarToProductUseCase> similarToProductUseCaseProvider,
      Provider<GetFreeBooksUseCase> freeBooksUseCaseProvider,
      Provider<GetLatestItemsByItemTypeUseCase> getLatestItemsByItemTypeUseCaseProvider,
      Provider<GetComicRecommendationUseCase> getComicRecommendationUseCaseProvider,
      Provider<GetDiscoverOwnedSubscriptionUseCase> getOwnedSubscriptionUseCaseProvider,
      Provider<GetLifestyleCultureMagazineUseCase> getLifestyleCultureMagazineUseCaseProvider,
      Provider<SavedStateHandle> stateHandleProvider) {
    // Static entry point for building the factory; it only forwards the nine providers to the
    // constructor.
    return new DiscoverBookViewModel_Factory(useCaseProvider, categoriesUseCaseProvider, similarToProductUseCaseProvider, freeBooksUseCaseProvider, getLatestItemsByItemTypeUseCaseProvider, getComicRecommendationUseCaseProvider, getOwnedSubscriptionUseCaseProvider, getLifestyleCultureMagazineUseCaseProvider, stateHandleProvider);
  }

  public static DiscoverBookViewModel newInstance(
      GetDiscoverSectionItemsUseCase gdsiuc, GetDiscoverCategoriesUseCase gdcuc,
      GetDiscoverSimilarToProductUseCase gdstpuc, GetFreeBooksUseCase gfbuc,
      GetLatestItemsByItemTypeUseCase glibituc, GetComicRecommendationUseCase gcruc,
      GetDiscoverOwnedSubscriptionUseCase gdosuc, GetLifestyleCultureMagazineUseCase glcmuc,
      SavedStateHandle handle) {
    // Builds the view model from values that are already resolved, so a caller holding instances
    // can skip the providers entirely.
    return new DiscoverBookViewModel(gdsiuc, gdcuc, gdstpuc, gfbuc, glibituc, gcruc, gdosuc, glcmuc, handle);
  }
}
