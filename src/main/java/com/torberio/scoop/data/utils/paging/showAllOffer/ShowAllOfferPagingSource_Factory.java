/*
 * Assembles ShowAllOfferPagingSource objects from five injected providers: network service,
 * discovery section type, item type, user repository and sort parameter. The factory keeps only
 * the providers. Each get() resolves all five and forwards them to newInstance(), which calls the
 * paging source constructor. create() is a static way to build this factory from the same five
 * providers.
 */
package com.torberio.scoop.data.utils.paging.showAllOffer;

import com.torberio.scoop.data.remote.services.NetworkService;
import com.torberio.scoop.data.utils.enums.filter.DiscoverSortParam;
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType;
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType;
import com.torberio.scoop.domain.repository.local.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowAllOfferPagingSource_Factory implements Factory<ShowAllOfferPagingSource> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<DiscoverSectionType> sectionTypeProvider;

  private final Provider<ItemType> itemTypeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DiscoverSortParam> sortParamProvider;

  public ShowAllOfferPagingSource_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<DiscoverSectionType> sectionTypeProvider, Provider<ItemType> itemTypeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DiscoverSortParam> sortParamProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sectionTypeProvider = sectionTypeProvider;
    this.itemTypeProvider = itemTypeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sortParamProvider = sortParamProvider;
  }

  @Override
  public ShowAllOfferPagingSource get() {
    // Java evaluates these provider calls left to right, once each per call. If one provider
    // throws, the providers after it are never resolved and no paging source is built.
    return newInstance(networkServiceProvider.get(), sectionTypeProvider.get(), itemTypeProvider.get(), userRepositoryProvider.get(), sortParamProvider.get());
  }

  public static ShowAllOfferPagingSource_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<DiscoverSectionType> sectionTypeProvider, Provider<ItemType> itemTypeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DiscoverSortParam> sortParamProvider) {
    return new ShowAllOfferPagingSource_Factory(networkServiceProvider, sectionTypeProvider, itemTypeProvider, userRepositoryProvider, sortParamProvider);
  }

  /**
   * Lets callers that already hold the section type, item type, user repository and sort parameter
   * build a paging source without going through providers.
   */
  public static ShowAllOfferPagingSource newInstance(NetworkService networkService,
      DiscoverSectionType sectionType, ItemType itemType, UserRepository userRepository,
      DiscoverSortParam sortParam) {
    return new ShowAllOfferPagingSource(networkService, sectionType, itemType, userRepository, sortParam);
  }
}
