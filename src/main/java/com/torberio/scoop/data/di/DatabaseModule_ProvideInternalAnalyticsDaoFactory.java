/*
 * Supplies an InternalAnalyticsDao to the dependency graph by taking an AppDatabase from its
 * provider and calling DatabaseModule.INSTANCE.provideInternalAnalyticsDao, with null rejected.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.local.dao.InternalAnalyticsDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideInternalAnalyticsDaoFactory implements Factory<InternalAnalyticsDao> {
  /**
   * Provider resolved on every get; the factory never keeps the database itself.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideInternalAnalyticsDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public InternalAnalyticsDao get() {
    // The database and then the DAO are requested afresh on each call; no result is cached here.
    return provideInternalAnalyticsDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideInternalAnalyticsDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // Each call builds a new factory around the given provider.
    return new DatabaseModule_ProvideInternalAnalyticsDaoFactory(appDatabaseProvider);
  }

  public static InternalAnalyticsDao provideInternalAnalyticsDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInternalAnalyticsDao(appDatabase));
  }
}
