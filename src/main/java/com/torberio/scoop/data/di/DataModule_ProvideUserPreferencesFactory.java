/*
 * Supplies UserPreferences from DataModule, built from the Context that the injected provider
 * yields.
 */
package com.torberio.scoop.data.di;

import android.content.Context;

import com.torberio.scoop.data.utils.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvideUserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    // The context is fetched at each call, then passed to the static method, which code holding a
    // context can also call directly.
    return provideUserPreferences(contextProvider.get());
  }

  public static DataModule_ProvideUserPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new DataModule_ProvideUserPreferencesFactory(contextProvider);
  }

  public static UserPreferences provideUserPreferences(Context context) {
    // Throws rather than returning null if the module yields none.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideUserPreferences(context));
  }
}
