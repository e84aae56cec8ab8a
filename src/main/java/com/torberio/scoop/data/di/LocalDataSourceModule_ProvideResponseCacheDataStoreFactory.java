/*
 * Supplies the preferences DataStore that LocalDataSourceModule builds as its response cache,
 * calling a method on a module instance held by the factory rather than on a shared object.
 */
package com.torberio.scoop.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataSourceModule_ProvideResponseCacheDataStoreFactory implements Factory<DataStore<Preferences>> {
  /**
   * Passed in with the context provider and reused for every get(), since the provision method is
   * not static.
   */
  private final LocalDataSourceModule module;

  private final Provider<Context> appContextProvider;

  public LocalDataSourceModule_ProvideResponseCacheDataStoreFactory(LocalDataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideResponseCacheDataStore(module, appContextProvider.get());
  }

  public static LocalDataSourceModule_ProvideResponseCacheDataStoreFactory create(
      LocalDataSourceModule module, Provider<Context> appContextProvider) {
    return new LocalDataSourceModule_ProvideResponseCacheDataStoreFactory(module, appContextProvider);
  }

  /**
   * Takes the module instance first so it can be called without a factory; throws if the result is
   * null.
   */
  public static DataStore<Preferences> provideResponseCacheDataStore(LocalDataSourceModule instance,
      Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideResponseCacheDataStore(appContext));
  }
}
