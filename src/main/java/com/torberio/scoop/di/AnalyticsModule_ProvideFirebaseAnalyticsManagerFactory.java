/*
 * Dagger factory for FirebaseAnalyticsManager. Each get calls
 * AnalyticsModule.provideFirebaseAnalyticsManager again, with no caching here, and a null result
 * throws NullPointerException. create wraps a module instance, and the static proxy runs the same
 * call and check on a given module without building a factory.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.FirebaseAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory implements Factory<FirebaseAnalyticsManager> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalyticsManager get() {
    return Preconditions.checkNotNull(module.provideFirebaseAnalyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory(module);
  }

  public static FirebaseAnalyticsManager proxyProvideFirebaseAnalyticsManager(AnalyticsModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
