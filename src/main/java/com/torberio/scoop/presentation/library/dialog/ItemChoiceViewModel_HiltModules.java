/*
 * Holds two Dagger modules that both register ItemChoiceViewModel under its class key. KeyModule
 * adds a Boolean entry into a map, and BindsModule puts the ViewModel itself into a ViewModel map.
 */
package com.torberio.scoop.presentation.library.dialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ItemChoiceViewModel_HiltModules {
  private ItemChoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ItemChoiceViewModel.class)
    public static boolean provide() {
       // The constant true carries no information; the class key on the entry is what sets it
       // apart from other entries.
       return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ItemChoiceViewModel.class)
    public abstract ViewModel binds(ItemChoiceViewModel vm);
  }
}
