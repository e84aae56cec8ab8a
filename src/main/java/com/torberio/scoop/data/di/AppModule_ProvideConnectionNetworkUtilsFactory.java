/*
 * Supplies ConnectionNetworkUtils to the dependency graph: get takes a Context from the held
 * provider and passes it to AppModule.INSTANCE.provideConnectionNetworkUtils, rejecting a null
 * result.
 */
package com.torberio.scoop.data.di;

import android.content.Context;

import com.torberio.scoop.presentation.uikit.ConnectionNetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectionNetworkUtilsFactory implements Factory<ConnectionNetworkUtils> {
  /**
   * Provider of the Context passed to the module; resolved each time get runs.
   */
  private final Provider<Context> appProvider;

  public AppModule_ProvideConnectionNetworkUtilsFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ConnectionNetworkUtils get() {
    // Each call resolves the Context again and calls the module again; this factory caches
    // nothing.
    return provideConnectionNetworkUtils(appProvider.get());
  }

  public static AppModule_ProvideConnectionNetworkUtilsFactory create(Provider<Context> appProvider) {
    // A new factory per call, because each wraps its own provider.
    return new AppModule_ProvideConnectionNetworkUtilsFactory(appProvider);
  }

  public static ConnectionNetworkUtils provideConnectionNetworkUtils(Context app) {
    // A null from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectionNetworkUtils(app));
  }
}
