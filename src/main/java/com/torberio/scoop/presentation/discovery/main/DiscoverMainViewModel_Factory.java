/*
 * Builds DiscoverMainViewModel for Dagger from a single GetDiscoverPackagesUseCase provider.
 * create wraps the provider in a factory, and each get call asks it for a use case and passes that
 * through newInstance to the view model constructor. newInstance on its own serves callers that
 * already hold a use case.
 */
package com.torberio.scoop.presentation.discovery.main;

import com.torberio.scoop.domain.usecase.discovery.GetDiscoverPackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverMainViewModel_Factory implements Factory<DiscoverMainViewModel> {
  private final Provider<GetDiscoverPackagesUseCase> getDiscoverPackagesUseCaseProvider;

  public DiscoverMainViewModel_Factory(
      Provider<GetDiscoverPackagesUseCase> getDiscoverPackagesUseCaseProvider) {
    this.getDiscoverPackagesUseCaseProvider = getDiscoverPackagesUseCaseProvider;
  }

  @Override
  public DiscoverMainViewModel get() {
    // The provider is queried on every call; whether the use case is shared between view models
    // depends on its scoping.
    return newInstance(getDiscoverPackagesUseCaseProvider.get());
  }

  public static DiscoverMainViewModel_Factory create(
      Provider<GetDiscoverPackagesUseCase> getDiscoverPackagesUseCaseProvider) {
    return new DiscoverMainViewModel_Factory(getDiscoverPackagesUseCaseProvider);
  }

  public static DiscoverMainViewModel newInstance(GetDiscoverPackagesUseCase gdpuc) {
    return new DiscoverMainViewModel(gdpuc);
  }
}
