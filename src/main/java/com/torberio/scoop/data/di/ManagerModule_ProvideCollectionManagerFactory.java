/*
 * Builds a CollectionManager for Dagger by passing the ItemLibraryDao obtained from its provider
 * to ManagerModule's provideCollectionManager.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.dao.ItemLibraryDao;
import com.torberio.scoop.data.manager.collection.CollectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideCollectionManagerFactory implements Factory<CollectionManager> {
  private final Provider<ItemLibraryDao> itemLibraryDaoProvider;

  public ManagerModule_ProvideCollectionManagerFactory(
      Provider<ItemLibraryDao> itemLibraryDaoProvider) {
    this.itemLibraryDaoProvider = itemLibraryDaoProvider;
  }

  @Override
  public CollectionManager get() {
    // The DAO provider is queried on every get(), so this factory keeps no instance of its own.
    return provideCollectionManager(itemLibraryDaoProvider.get());
  }

  public static ManagerModule_ProvideCollectionManagerFactory create(
      Provider<ItemLibraryDao> itemLibraryDaoProvider) {
    return new ManagerModule_ProvideCollectionManagerFactory(itemLibraryDaoProvider);
  }

  public static CollectionManager provideCollectionManager(ItemLibraryDao itemLibraryDao) {
    // A null return from the module method makes checkNotNullFromProvides throw rather than hand
    // out null.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCollectionManager(itemLibraryDao));
  }
}
