/*
 * Builds CollectionPagingSource objects for dependency injection by holding one Provider for each
 * constructor argument and resolving all four of them each time get() is called. create() only
 * wraps the four providers in a new factory. newInstance() takes values that are already resolved
 * and calls the constructor directly. Because get() also goes through newInstance(), the paging
 * source constructor is called from one place only. The query string comes from a Provider<String>
 * like the other arguments, so whatever binds that Provider decides its value.
 */
package com.torberio.scoop.data.utils.paging.collection;

import com.torberio.scoop.data.model.CollectionType;
import com.torberio.scoop.data.remote.services.NetworkService;
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPagingSource_Factory implements Factory<CollectionPagingSource> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CollectionType> collectionTypeProvider;

  private final Provider<ItemLibraryRepository> itemLibraryRepositoryProvider;

  private final Provider<String> queryProvider;

  public CollectionPagingSource_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CollectionType> collectionTypeProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<String> queryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.collectionTypeProvider = collectionTypeProvider;
    this.itemLibraryRepositoryProvider = itemLibraryRepositoryProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public CollectionPagingSource get() {
    // Resolves the providers in constructor order (network service, collection type, repository,
    // then query) and returns a new paging source on each call, since nothing is cached here.
    return newInstance(networkServiceProvider.get(), collectionTypeProvider.get(), itemLibraryRepositoryProvider.get(), queryProvider.get());
  }

  public static CollectionPagingSource_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<CollectionType> collectionTypeProvider,
      Provider<ItemLibraryRepository> itemLibraryRepositoryProvider,
      Provider<String> queryProvider) {
    return new CollectionPagingSource_Factory(networkServiceProvider, collectionTypeProvider, itemLibraryRepositoryProvider, queryProvider);
  }

  public static CollectionPagingSource newInstance(NetworkService networkService,
      CollectionType collectionType, ItemLibraryRepository itemLibraryRepository, String query) {
    return new CollectionPagingSource(networkService, collectionType, itemLibraryRepository, query);
  }
}
