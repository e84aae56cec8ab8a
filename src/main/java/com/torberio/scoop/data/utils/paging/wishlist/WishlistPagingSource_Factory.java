/*
 * Creates WishlistPagingSource objects for the injector. The only dependency is the network
 * service, which get() takes from its provider on every call before handing it to newInstance().
 */
package com.torberio.scoop.data.utils.paging.wishlist;

import com.torberio.scoop.data.remote.services.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishlistPagingSource_Factory implements Factory<WishlistPagingSource> {
  private final Provider<NetworkService> networkServiceProvider;

  public WishlistPagingSource_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public WishlistPagingSource get() {
    return newInstance(networkServiceProvider.get());
  }

  public static WishlistPagingSource_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new WishlistPagingSource_Factory(networkServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold a NetworkService.
   */
  public static WishlistPagingSource newInstance(NetworkService networkService) {
    return new WishlistPagingSource(networkService);
  }
}
