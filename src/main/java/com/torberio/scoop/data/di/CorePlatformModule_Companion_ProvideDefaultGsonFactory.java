/*
 * Supplies a Gson instance to the dependency graph from
 * CorePlatformModule.Companion.provideDefaultGson, throwing if that call yields null.
 */
package com.torberio.scoop.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CorePlatformModule_Companion_ProvideDefaultGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideDefaultGson();
  }

  public static CorePlatformModule_Companion_ProvideDefaultGsonFactory create() {
    // No fields, so every caller shares the one instance kept by the holder.
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideDefaultGson() {
    // The module is asked again on each request; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(CorePlatformModule.Companion.provideDefaultGson());
  }

  /**
   * The holder delays creating the single factory until create first loads it.
   */
  private static final class InstanceHolder {
    private static final CorePlatformModule_Companion_ProvideDefaultGsonFactory INSTANCE = new CorePlatformModule_Companion_ProvideDefaultGsonFactory();
  }
}
