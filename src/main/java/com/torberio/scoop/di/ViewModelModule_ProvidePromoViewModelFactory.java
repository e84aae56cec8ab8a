/*
 * Supplies a PromoViewModel by resolving a PromoRepository and an analytics manager and passing
 * them to ViewModelModule.providePromoViewModel. Nothing is built at construction, and each get()
 * call repeats the resolution.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.PromoRepository;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.presentation.promo.PromoViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePromoViewModelFactory implements Factory<PromoViewModel> {
  private final ViewModelModule module;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public ViewModelModule_ProvidePromoViewModelFactory(ViewModelModule module,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // Only references are kept. A null provider surfaces as a NullPointerException on the first
    // get().
    this.module = module;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public PromoViewModel get() {
    // Repository first, analytics manager second, as the module method expects. If the repository
    // provider throws, the analytics provider is not asked. A null view model triggers a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.providePromoViewModel(promoRepositoryProvider.get(), firebaseAnalyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvidePromoViewModelFactory create(ViewModelModule module,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new ViewModelModule_ProvidePromoViewModelFactory(module, promoRepositoryProvider, firebaseAnalyticsManagerProvider);
  }

  /**
   * The same module call and null check as get(), for callers that already hold both dependencies.
   */
  public static PromoViewModel proxyProvidePromoViewModel(ViewModelModule instance, PromoRepository promoRepository, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    return Preconditions.checkNotNull(instance.providePromoViewModel(promoRepository, firebaseAnalyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
