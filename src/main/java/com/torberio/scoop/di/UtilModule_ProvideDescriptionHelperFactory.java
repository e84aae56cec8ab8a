/*
 * Lets Dagger build a DescriptionHelper by calling UtilModule.provideDescriptionHelper, which
 * takes no dependencies. Each get() calls the module again.
 */
package com.torberio.scoop.di;

import com.torberio.scoop.util.DescriptionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvideDescriptionHelperFactory implements Factory<DescriptionHelper> {
  private final UtilModule module;

  public UtilModule_ProvideDescriptionHelperFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public DescriptionHelper get() {
    // A null return is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideDescriptionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UtilModule_ProvideDescriptionHelperFactory create(UtilModule module) {
    return new UtilModule_ProvideDescriptionHelperFactory(module);
  }

  /**
   * The same call, made on a module instance the caller supplies.
   */
  public static DescriptionHelper proxyProvideDescriptionHelper(UtilModule instance) {
    return Preconditions.checkNotNull(instance.provideDescriptionHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
