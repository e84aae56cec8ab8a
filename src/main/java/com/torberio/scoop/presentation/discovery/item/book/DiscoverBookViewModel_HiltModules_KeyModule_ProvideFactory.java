/*
 * Supplies the Boolean key-set entry for DiscoverBookViewModel as a Dagger Factory. get and
 * provide both delegate to KeyModule.provide, which always yields true. create returns one shared
 * instance, held by InstanceHolder and created when create first touches that class.
 */
package com.torberio.scoop.presentation.discovery.item.book;

import dagger.internal.Factory;

public final class DiscoverBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiscoverBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiscoverBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DiscoverBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiscoverBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
