/*
 * Gets BookmarkDao from DatabaseModule by passing it the AppDatabase, so the DAO comes from
 * whatever database that provider yields.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.local.dao.BookmarkDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBookmarkDaoFactory implements Factory<BookmarkDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBookmarkDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookmarkDao get() {
    // The database is resolved first; if its provider throws, no DAO is requested.
    return provideBookmarkDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBookmarkDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBookmarkDaoFactory(appDatabaseProvider);
  }

  public static BookmarkDao provideBookmarkDao(AppDatabase appDatabase) {
    // A null DAO from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBookmarkDao(appDatabase));
  }
}
