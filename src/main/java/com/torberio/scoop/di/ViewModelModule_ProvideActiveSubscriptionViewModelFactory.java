/*
 * Lets Dagger build an ActiveSubscriptionViewModel. get() resolves an ActiveSubscriptionRepository
 * from its provider and passes it to ViewModelModule.provideActiveSubscriptionViewModel; the
 * static proxy does the same with a repository the caller already holds. Nothing is cached here,
 * so every get() asks the module for a view model again and resolves the repository again.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.ActiveSubscriptionRepository;
import com.torberio.scoop.presentation.activeSubscription.ActiveSubscriptionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideActiveSubscriptionViewModelFactory implements Factory<ActiveSubscriptionViewModel> {
  private final ViewModelModule module;

  private final Provider<ActiveSubscriptionRepository> activeSubscriptionRepositoryProvider;

  public ViewModelModule_ProvideActiveSubscriptionViewModelFactory(ViewModelModule module, Provider<ActiveSubscriptionRepository> activeSubscriptionRepositoryProvider) {
    this.module = module;
    this.activeSubscriptionRepositoryProvider = activeSubscriptionRepositoryProvider;
  }

  @Override
  public ActiveSubscriptionViewModel get() {
    // The repository is resolved first, then the module is called; if the module returns null, a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(module.provideActiveSubscriptionViewModel(activeSubscriptionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; no repository is resolved until get().
   */
  public static ViewModelModule_ProvideActiveSubscriptionViewModelFactory create(ViewModelModule module, Provider<ActiveSubscriptionRepository> activeSubscriptionRepositoryProvider) {
    return new ViewModelModule_ProvideActiveSubscriptionViewModelFactory(module, activeSubscriptionRepositoryProvider);
  }

  /**
   * Skips the provider but applies the same null check.
   */
  public static ActiveSubscriptionViewModel proxyProvideActiveSubscriptionViewModel(ViewModelModule instance, ActiveSubscriptionRepository activeSubscriptionRepository) {
    return Preconditions.checkNotNull(instance.provideActiveSubscriptionViewModel(activeSubscriptionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
