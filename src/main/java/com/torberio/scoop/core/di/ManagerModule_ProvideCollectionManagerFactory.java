/*
 * Supplies a CollectionManager to the dependency graph by taking an ItemLibraryDao from the stored
 * provider and passing it to ManagerModule's provideCollectionManager, which decides how the
 * manager is built. The static create and provideCollectionManager methods let callers build the
 * factory or call the module directly.
 */
package com.torberio.scoop.core.di;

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
    return provideCollectionManager(itemLibraryDaoProvider.get());
  }

  public static ManagerModule_ProvideCollectionManagerFactory create(
      Provider<ItemLibraryDao> itemLibraryDaoProvider) {
    return new ManagerModule_ProvideCollectionManagerFactory(itemLibraryDaoProvider);
  }

  public static CollectionManager provideCollectionManager(ItemLibraryDao itemLibraryDao) {
    // Throws instead of handing null to the graph if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideCollectionManager(itemLibraryDao));
  }
}
