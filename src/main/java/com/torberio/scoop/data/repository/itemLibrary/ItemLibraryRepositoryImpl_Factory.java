/*
 * Builds ItemLibraryRepositoryImpl objects for Dagger: it keeps a provider of ItemLibraryDao and,
 * when asked for a repository, takes a DAO from that provider and passes it to the repository's
 * constructor.
 */
package com.torberio.scoop.data.repository.itemLibrary;

import com.torberio.scoop.data.local.dao.ItemLibraryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemLibraryRepositoryImpl_Factory implements Factory<ItemLibraryRepositoryImpl> {
  private final Provider<ItemLibraryDao> itemLibraryDaoProvider;

  public ItemLibraryRepositoryImpl_Factory(Provider<ItemLibraryDao> itemLibraryDaoProvider) {
    this.itemLibraryDaoProvider = itemLibraryDaoProvider;
  }

  @Override
  public ItemLibraryRepositoryImpl get() {
    // Each call builds a new repository; whether the DAO it receives is shared depends on the
    // provider handed to the constructor.
    return newInstance(itemLibraryDaoProvider.get());
  }

  public static ItemLibraryRepositoryImpl_Factory create(
      Provider<ItemLibraryDao> itemLibraryDaoProvider) {
    return new ItemLibraryRepositoryImpl_Factory(itemLibraryDaoProvider);
  }

  public static ItemLibraryRepositoryImpl newInstance(ItemLibraryDao itemLibraryDao) {
    return new ItemLibraryRepositoryImpl(itemLibraryDao);
  }
}
