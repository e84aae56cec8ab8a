/*
 * Supplies a PremiumOfferListViewModel by resolving six dependencies (offer and purchase
 * repositories, token, buffet, purchase and analytics managers) and passing them to
 * ViewModelModule.providePremiumViewModel. The constructor and create() only keep providers, and
 * the work happens in get() or in the static proxy. The constructor order differs from the
 * grouping by kind: the offer repository comes first and the purchase repository fourth, and every
 * method here repeats that order.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.repository.PremiumOfferRepository;
import com.torberio.scoop.data.repository.PurchaseRepository;
import com.torberio.scoop.manager.BuffetManager;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.manager.PurchaseManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidePremiumViewModelFactory implements Factory<PremiumOfferListViewModel> {
  private final ViewModelModule module;

  private final Provider<PremiumOfferRepository> premiumOfferRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<BuffetManager> buffetManagerProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  /**
   * The six providers are stored as given, with no null checks. A null provider fails only when
   * get() reaches it.
   */
  public ViewModelModule_ProvidePremiumViewModelFactory(ViewModelModule module,
      Provider<PremiumOfferRepository> premiumOfferRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<BuffetManager> buffetManagerProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.module = module;
    this.premiumOfferRepositoryProvider = premiumOfferRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.buffetManagerProvider = buffetManagerProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public PremiumOfferListViewModel get() {
    // Resolution order is offer repository, token manager, buffet manager, purchase repository,
    // purchase manager, analytics manager. An exception from any provider stops the ones after it,
    // and the module is not called. A null module result throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(module.providePremiumViewModel(premiumOfferRepositoryProvider.get(), tokenManagerProvider.get(), buffetManagerProvider.get(), purchaseRepositoryProvider.get(), purchaseManagerProvider.get(), firebaseAnalyticsManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_ProvidePremiumViewModelFactory create(ViewModelModule module,
      Provider<PremiumOfferRepository> premiumOfferRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<BuffetManager> buffetManagerProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    // Forwards the six providers to the constructor in the same order.
    return new ViewModelModule_ProvidePremiumViewModelFactory(module, premiumOfferRepositoryProvider, tokenManagerProvider, buffetManagerProvider, purchaseRepositoryProvider, purchaseManagerProvider, firebaseAnalyticsManagerProvider);
  }

  /**
   * The positional order must match providePremiumViewModel exactly. The result gets the same null
   * check as get().
   */
  public static PremiumOfferListViewModel proxyProvidePremiumViewModel(ViewModelModule instance,
      PremiumOfferRepository premiumOfferRepository, TokenManager tokenManager,
      BuffetManager buffetManager, PurchaseRepository purchaseRepository,
      PurchaseManager purchaseManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    return Preconditions.checkNotNull(instance.providePremiumViewModel(premiumOfferRepository, tokenManager, buffetManager, purchaseRepository, purchaseManager, firebaseAnalyticsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
