/*
 * Builds ItemDetailViewModel objects for a Dagger graph from ten javax.inject Providers, one per
 * constructor argument. The constructor and the static create method only store the providers. The
 * dependencies are resolved only when get() is called, and each get() call asks every provider
 * once and constructs a new view model from the results. Nothing is cached in the factory itself.
 */
package com.torberio.scoop.presentation.itemDetail;

import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.data.repository.ItemRepository;
import com.torberio.scoop.data.repository.PurchaseRepository;
import com.torberio.scoop.manager.BuffetManager;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.manager.PointManager;
import com.torberio.scoop.manager.PurchaseManager;
import com.torberio.scoop.manager.ReaderManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.util.DescriptionHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemDetailViewModel_Factory implements Factory<ItemDetailViewModel> {
  /**
   * The provider fields are final and fixed at construction, so one factory always draws from the
   * same ten sources. No dependency is touched until get() runs.
   */
  private final Provider<ItemRepository> itemRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<BuffetManager> buffetManagerProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<LibraryItemManager> libraryItemManagerProvider;

  private final Provider<ReaderManager> readerManagerProvider;

  private final Provider<DescriptionHelper> descriptionHelperProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  private final Provider<PointManager> pointManagerProvider;

  /**
   * No provider is checked for null here. A null provider only shows up later, as a
   * NullPointerException from its get() call inside this factory's get().
   */
  public ItemDetailViewModel_Factory(Provider<ItemRepository> itemRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<BuffetManager> buffetManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<LibraryItemManager> libraryItemManagerProvider,
      Provider<ReaderManager> readerManagerProvider,
      Provider<DescriptionHelper> descriptionHelperProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<PointManager> pointManagerProvider) {
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.buffetManagerProvider = buffetManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.libraryItemManagerProvider = libraryItemManagerProvider;
    this.readerManagerProvider = readerManagerProvider;
    this.descriptionHelperProvider = descriptionHelperProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
    this.pointManagerProvider = pointManagerProvider;
  }

  @Override
  public ItemDetailViewModel get() {
    // Arguments are evaluated left to right, so the item repository provider is asked first and
    // the point manager provider last. If any provider throws, the later providers are not called
    // and no view model is created. The argument order must match the ItemDetailViewModel
    // constructor, because several parameters would break at compile time if swapped but equal
    // types could not.
    return new ItemDetailViewModel(itemRepositoryProvider.get(), purchaseRepositoryProvider.get(), buffetManagerProvider.get(), tokenManagerProvider.get(), purchaseManagerProvider.get(), libraryItemManagerProvider.get(), readerManagerProvider.get(), descriptionHelperProvider.get(), firebaseAnalyticsManagerProvider.get(), pointManagerProvider.get());
  }

  /**
   * Adds nothing beyond the constructor. Calling it twice with the same providers yields two
   * separate factories, and each of them still builds a fresh view model per get().
   */
  public static ItemDetailViewModel_Factory create(
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<BuffetManager> buffetManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<LibraryItemManager> libraryItemManagerProvider,
      Provider<ReaderManager> readerManagerProvider,
      Provider<DescriptionHelper> descriptionHelperProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<PointManager> pointManagerProvider) {
    return new ItemDetailViewModel_Factory(itemRepositoryProvider, purchaseRepositoryProvider, buffetManagerProvider, tokenManagerProvider, purchaseManagerProvider, libraryItemManagerProvider, readerManagerProvider, descriptionHelperProvider, firebaseAnalyticsManagerProvider, pointManagerProvider);
  }
}
