/*
 * Supplies an AccountDao to the dependency graph: get resolves the AppDatabase provider and hands
 * the database to DatabaseModule.INSTANCE.provideAccountDao, which must not return null.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.local.dao.AccountDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAccountDaoFactory implements Factory<AccountDao> {
  /**
   * Source of the database the DAO comes from; read on every get, not stored.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAccountDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AccountDao get() {
    // Resolves the database and asks the module for the DAO on each call; nothing is cached here.
    return provideAccountDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAccountDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // Makes a fresh factory on each call, since each one holds its own provider.
    return new DatabaseModule_ProvideAccountDaoFactory(appDatabaseProvider);
  }

  public static AccountDao provideAccountDao(AppDatabase appDatabase) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAccountDao(appDatabase));
  }
}
