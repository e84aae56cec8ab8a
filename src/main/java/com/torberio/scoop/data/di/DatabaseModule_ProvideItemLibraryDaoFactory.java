/*
 * Supplies an ItemLibraryDao to the dependency graph: get resolves an AppDatabase and passes it to
 * DatabaseModule.INSTANCE.provideItemLibraryDao, and a null result is refused.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.dao.ItemLibraryDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideItemLibraryDaoFactory implements Factory<ItemLibraryDao> {
  /**
   * Source of the database handed to the module; resolved each time get is called.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideItemLibraryDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ItemLibraryDao get() {
    // Both lookups repeat on every call; the factory stores neither value.
    return provideItemLibraryDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideItemLibraryDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // A new factory per call, since the provider is per-instance state.
    return new DatabaseModule_ProvideItemLibraryDaoFactory(appDatabaseProvider);
  }

  public static ItemLibraryDao provideItemLibraryDao(AppDatabase appDatabase) {
    // A null DAO from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideItemLibraryDao(appDatabase));
  }
}
