/*
 * Supplies an ItemDetailViewModel, the widest view model here, by resolving ten dependencies (two
 * repositories, several managers and a description helper) and passing them to
 * ViewModelModule.provideItemDetailViewModel. Construction and create() only keep the module and
 * ten providers. Each get() call resolves every provider once, in a fixed order, and then calls
 * the module. The static proxy does the same module call for callers that already hold all ten
 * instances. Both paths reject a null result.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.data.repository.ItemRepository;
import com.torberio.scoop.data.repository.PurchaseRepository;
import com.torberio.scoop.manager.BuffetManager;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.manager.PointManager;
import com.torberio.scoop.manager.PurchaseManager;
import com.torberio.scoop.manager.ReaderManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel;
import com.torberio.scoop.util.DescriptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvideItemDetailViewModelFactory implements Factory<ItemDetailViewModel> {
  /**
   * The module instance that actually builds the view model. This class only forwards arguments to
   * it.
   */
  private final ViewModelModule module;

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
   * The ten providers are kept in the same order as the module method's parameters. Adding or
   * reordering a dependency means changing this constructor, create(), get() and the proxy
   * together.
   */
  public ViewModelModule_ProvideItemDetailViewModelFactory(ViewModelModule module,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<BuffetManager> buffetManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<LibraryItemManager> libraryItemManagerProvider,
      Provider<ReaderManager> readerManagerProvider,
      Provider<DescriptionHelper> descriptionHelperProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<PointManager> pointManagerProvider) {
    this.module = module;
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
    // Providers are resolved left to right: item repository first, purchase repository second,
    // buffet manager third, token manager fourth and so on, with the point manager tenth. If, for
    // example, the description helper provider (eighth) throws, the analytics and point providers
    // are never asked and the module method is not reached. A null return from the module throws a
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideItemDetailViewModel(itemRepositoryProvider.get(), purchaseRepositoryProvider.get(), buffetManagerProvider.get(), tokenManagerProvider.get(), purchaseManagerProvider.get(), libraryItemManagerProvider.get(), readerManagerProvider.get(), descriptionHelperProvider.get(), firebaseAnalyticsManagerProvider.get(), pointManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments in the same order as the constructor. No provider is resolved here.
   */
  public static ViewModelModule_ProvideItemDetailViewModelFactory create(ViewModelModule module,
      Provider<ItemRepository> itemRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<BuffetManager> buffetManagerProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<LibraryItemManager> libraryItemManagerProvider,
      Provider<ReaderManager> readerManagerProvider,
      Provider<DescriptionHelper> descriptionHelperProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
      Provider<PointManager> pointManagerProvider) {
    return new ViewModelModule_ProvideItemDetailViewModelFactory(module, itemRepositoryProvider, purchaseRepositoryProvider, buffetManagerProvider, tokenManagerProvider, purchaseManagerProvider, libraryItemManagerProvider, readerManagerProvider, descriptionHelperProvider, firebaseAnalyticsManagerProvider, pointManagerProvider);
  }

  /**
   * The parameters mirror the module method one-to-one, so arguments of the same type, such as the
   * two repositories, must not be swapped by position.
   */
  public static ItemDetailViewModel proxyProvideItemDetailViewModel(ViewModelModule instance,
      ItemRepository itemRepository, PurchaseRepository purchaseRepository,
      BuffetManager buffetManager, TokenManager tokenManager, PurchaseManager purchaseManager,
      LibraryItemManager libraryItemManager, ReaderManager readerManager,
      DescriptionHelper descriptionHelper, FirebaseAnalyticsManager firebaseAnalyticsManager,
      PointManager pointManager) {
    return Preconditions.checkNotNull(instance.provideItemDetailViewModel(itemRepository, purchaseRepository, buffetManager, tokenManager, purchaseManager, libraryItemManager, readerManager, descriptionHelper, firebaseAnalyticsManager, pointManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
