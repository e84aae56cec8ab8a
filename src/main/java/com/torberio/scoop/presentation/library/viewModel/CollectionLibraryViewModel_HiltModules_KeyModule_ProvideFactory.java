/*
 * Exposes KeyModule's constant true flag as a Factory<Boolean>. get() and the static provide()
 * both delegate to CollectionLibraryViewModel_HiltModules.KeyModule.provide. create returns one
 * shared instance held in InstanceHolder, which the JVM initializes on first access.
 */
package com.torberio.scoop.presentation.library.viewModel;

import dagger.internal.Factory;

public final class CollectionLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollectionLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollectionLibraryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CollectionLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectionLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
