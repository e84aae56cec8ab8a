/*
 * Builds CategoryTopicViewModel instances from three use case providers. The constructor and
 * create only store the providers. get resolves each provider once per call and hands the values
 * to newInstance, which invokes the view model constructor.
 */
package com.torberio.scoop.presentation.discovery.category;

import com.torberio.scoop.domain.usecase.discovery.category.GetCategoriesUseCase;
import com.torberio.scoop.domain.usecase.discovery.category.GetDiscoverBrandUseCase;
import com.torberio.scoop.domain.usecase.discovery.category.GetVendorPublisherUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryTopicViewModel_Factory implements Factory<CategoryTopicViewModel> {
  /**
   * One provider per view model constructor argument, each resolved on every get call.
   */
  private final Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider;

  private final Provider<GetDiscoverBrandUseCase> getDiscoverBrandUseCaseProvider;

  private final Provider<GetVendorPublisherUseCase> vendorPublisherUseCaseProvider;

  /**
   * Nothing is resolved here, so a failing provider only surfaces when get is called.
   */
  public CategoryTopicViewModel_Factory(
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetDiscoverBrandUseCase> getDiscoverBrandUseCaseProvider,
      Provider<GetVendorPublisherUseCase> vendorPublisherUseCaseProvider) {
    this.getCategoriesUseCaseProvider = getCategoriesUseCaseProvider;
    this.getDiscoverBrandUseCaseProvider = getDiscoverBrandUseCaseProvider;
    this.vendorPublisherUseCaseProvider = vendorPublisherUseCaseProvider;
  }

  @Override
  public CategoryTopicViewModel get() {
    // The order must match the constructor: the categories use case comes first, then the discover
    // brand use case, then the vendor publisher use case.
    return newInstance(getCategoriesUseCaseProvider.get(), getDiscoverBrandUseCaseProvider.get(), vendorPublisherUseCaseProvider.get());
  }

  /**
   * Static wrapper over the constructor; each call makes a new factory.
   */
  public static CategoryTopicViewModel_Factory create(
      Provider<GetCategoriesUseCase> getCategoriesUseCaseProvider,
      Provider<GetDiscoverBrandUseCase> getDiscoverBrandUseCaseProvider,
      Provider<GetVendorPublisherUseCase> vendorPublisherUseCaseProvider) {
    return new CategoryTopicViewModel_Factory(getCategoriesUseCaseProvider, getDiscoverBrandUseCaseProvider, vendorPublisherUseCaseProvider);
  }

  /**
   * Usable without providers when the three use cases are already at hand; it passes them to the
   * constructor unchanged and in the same order.
   */
  public static CategoryTopicViewModel newInstance(GetCategoriesUseCase getCategoriesUseCase,
      GetDiscoverBrandUseCase getDiscoverBrandUseCase, GetVendorPublisherUseCase vendorPublisherUseCase) {
    return new CategoryTopicViewModel(getCategoriesUseCase, getDiscoverBrandUseCase, vendorPublisherUseCase);
  }
}
