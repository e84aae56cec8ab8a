/*
 * Builds a CollectionManager by calling its constructor with an ItemLibraryDao, which get resolves
 * from the stored provider.
 */
package com.torberio.scoop.data.manager.collection;

import com.torberio.scoop.data.dao.ItemLibraryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionManager_Factory implements Factory<CollectionManager> {
  private final Provider<ItemLibraryDao> itemLibraryDaoProvider;

  public CollectionManager_Factory(Provider<ItemLibraryDao> itemLibraryDaoProvider) {
    this.itemLibraryDaoProvider = itemLibraryDaoProvider;
  }

  @Override
  public CollectionManager get() {
    // Each call asks the provider again and constructs a new manager, so any sharing of instances
    // has to come from outside this class.
    return newInstance(itemLibraryDaoProvider.get());
  }

  public static CollectionManager_Factory create(Provider<ItemLibraryDao> itemLibraryDaoProvider) {
    return new CollectionManager_Factory(itemLibraryDaoProvider);
  }

  public static CollectionManager newInstance(ItemLibraryDao itemLibraryDao) {
    return new CollectionManager(itemLibraryDao);
  }
}
