/*
 * Dagger factory for PromoViewModel that holds two providers and asks each of them for an instance
 * on every get() call. The static create method and the constructor do the same thing, so callers
 * can use either one.
 */
package com.torberio.scoop.presentation.promo;

import com.torberio.scoop.data.repository.PromoRepository;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public PromoViewModel_Factory(Provider<PromoRepository> promoRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public PromoViewModel get() {
    // Both providers are queried on each call, in constructor argument order: the repository
    // first, then the analytics manager.
    return new PromoViewModel(promoRepositoryProvider.get(), firebaseAnalyticsManagerProvider.get());
  }

  public static PromoViewModel_Factory create(
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // Stores the providers without calling them; nothing is resolved until get().
    return new PromoViewModel_Factory(promoRepositoryProvider, firebaseAnalyticsManagerProvider);
  }
}
