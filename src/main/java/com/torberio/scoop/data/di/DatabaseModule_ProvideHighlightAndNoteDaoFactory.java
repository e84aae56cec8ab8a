/*
 * Supplies a HighlightAndNoteDao to the dependency graph by resolving an AppDatabase and passing
 * it to DatabaseModule.INSTANCE.provideHighlightAndNoteDao, with a null result rejected.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.local.dao.HighlightAndNoteDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideHighlightAndNoteDaoFactory implements Factory<HighlightAndNoteDao> {
  /**
   * Resolved on each get, so the database instance used depends on how this provider is bound.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideHighlightAndNoteDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HighlightAndNoteDao get() {
    // Repeats the provider lookup and the module call every time; nothing is remembered between
    // calls.
    return provideHighlightAndNoteDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideHighlightAndNoteDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // Returns a new factory per call, since the provider is stored per instance.
    return new DatabaseModule_ProvideHighlightAndNoteDaoFactory(appDatabaseProvider);
  }

  public static HighlightAndNoteDao provideHighlightAndNoteDao(AppDatabase appDatabase) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHighlightAndNoteDao(appDatabase));
  }
}
