/*
 * Supplies a BookConfigurationDao to the dependency graph by taking an AppDatabase from the held
 * provider and passing it to DatabaseModule.INSTANCE.provideBookConfigurationDao, with a null
 * result rejected.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.local.dao.BookConfigurationDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBookConfigurationDaoFactory implements Factory<BookConfigurationDao> {
  /**
   * The database provider is resolved each time get runs, so the factory holds no database itself.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBookConfigurationDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BookConfigurationDao get() {
    // Every call repeats both steps, database lookup then DAO lookup; no result is kept.
    return provideBookConfigurationDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBookConfigurationDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // A new factory per call, because the provider is per-instance state.
    return new DatabaseModule_ProvideBookConfigurationDaoFactory(appDatabaseProvider);
  }

  public static BookConfigurationDao provideBookConfigurationDao(AppDatabase appDatabase) {
    // A null DAO from the module throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBookConfigurationDao(appDatabase));
  }
}
