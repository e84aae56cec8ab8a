/*
 * Supplies a HistorySearchDao to the dependency graph: get resolves the AppDatabase provider and
 * hands the database to DatabaseModule.INSTANCE.provideHistorySearchDao, which must not yield
 * null.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.local.dao.HistorySearchDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHistorySearchDaoFactory implements Factory<HistorySearchDao> {
  /**
   * The database is read from this provider on every get rather than stored.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHistorySearchDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HistorySearchDao get() {
    // Each call performs both the database lookup and the DAO lookup again.
    return provideHistorySearchDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHistorySearchDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // New factory per call, because each keeps its own provider.
    return new DatabaseModule_ProvideHistorySearchDaoFactory(appDatabaseProvider);
  }

  public static HistorySearchDao provideHistorySearchDao(AppDatabase appDatabase) {
    // Throws NullPointerException when the module returns null, so null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHistorySearchDao(appDatabase));
  }
}
