/*
 * Supplies the PurchaseManager from PurchaseModule.providePurchaseManager, which takes no
 * arguments; get and the static proxy make the same non-null check.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.manager.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModule_ProvidePurchaseManagerFactory implements Factory<PurchaseManager> {
  private final PurchaseModule module;

  public PurchaseModule_ProvidePurchaseManagerFactory(PurchaseModule module) {
    this.module = module;
  }

  @Override
  public PurchaseManager get() {
    // Keeps no result, so every call reruns the module method; null throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.providePurchaseManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PurchaseModule_ProvidePurchaseManagerFactory create(PurchaseModule module) {
    // Only stores the module; nothing is built until get.
    return new PurchaseModule_ProvidePurchaseManagerFactory(module);
  }

  public static PurchaseManager proxyProvidePurchaseManager(PurchaseModule instance) {
    return Preconditions.checkNotNull(instance.providePurchaseManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
