/*
 * Supplies a CheckoutPurchaseDao to the dependency graph: get pulls an AppDatabase from its
 * provider and asks DatabaseModule.INSTANCE.provideCheckoutPurchaseDao for the DAO, refusing null.
 */
package com.torberio.scoop.data.di;

import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao;
import com.torberio.scoop.data.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCheckoutPurchaseDaoFactory implements Factory<CheckoutPurchaseDao> {
  /**
   * Provider of the database handed to the module; resolved on every call to get.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCheckoutPurchaseDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CheckoutPurchaseDao get() {
    // The database and the DAO are both requested again on each call; this factory caches neither.
    return provideCheckoutPurchaseDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCheckoutPurchaseDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    // Creates a new factory each time, as each carries its own provider.
    return new DatabaseModule_ProvideCheckoutPurchaseDaoFactory(appDatabaseProvider);
  }

  public static CheckoutPurchaseDao provideCheckoutPurchaseDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCheckoutPurchaseDao(appDatabase));
  }
}
