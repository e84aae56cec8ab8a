/*
 * Builds SubscriptionViewModel instances from a single repository provider. get() takes a
 * repository from the provider on each call and passes it to the static newInstance, which holds
 * the only constructor call.
 */
package com.torberio.scoop.presentation.profile.subscription.viewModel;

import com.torberio.scoop.data.repository.auth.profile.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionRepository> repositoryProvider;

  public SubscriptionViewModel_Factory(Provider<SubscriptionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The provider is asked again on every call, so two view models share a repository only if the
    // provider is scoped to return one.
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> repositoryProvider) {
    return new SubscriptionViewModel_Factory(repositoryProvider);
  }

  /**
   * Being static, this lets callers that already hold a repository build the view model directly.
   */
  public static SubscriptionViewModel newInstance(SubscriptionRepository repository) {
    return new SubscriptionViewModel(repository);
  }
}
