/*
 * Supplies the PointManager that PurchaseModule builds, with no injected dependencies; get and the
 * static proxy apply the same non-null check.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.PointManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePointManagerFactory implements Factory<PointManager> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePointManagerFactory(PurchaseModule module) {
    this.module = module;
  }

  @Override
  public PointManager get() {
    // Nothing is cached here, so each call reruns providePointManager; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePointManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseModule_ProvidePointManagerFactory create(PurchaseModule module) {
    return new PurchaseModule_ProvidePointManagerFactory(module);
  }

  /**
   * Does the same as get on a module passed in, without creating a factory.
   */
  public static PointManager proxyProvidePointManager(PurchaseModule instance) {
    return Preconditions.checkNotNull(instance.providePointManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
